/*
 * Splits IMUser entries into two lists, one enabled and one disabled.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser

data class CategorizedUsers(val enabled: List<IMUser>, val disabled: List<IMUser>)
