/*
 * Carries a list of Long ids; each instance built without arguments gets its own new empty list.
 */
package app.ui

import java.util.ArrayList

data class ImOnlineUserListChangeMessage(
    val uidList: List<Long> = ArrayList(),
)
