/*
 * Carries a tracking id and string extras; enterFrom reads enter_from, giving empty text when
 * absent.
 */
package app.ui

import java.util.HashMap

data class BaseLogData(
    val trackingId: String = "",
    val extras: HashMap<String, String> = hashMapOf(),
) {
    val enterFrom get() = extras["enter_from"].orEmpty()
}
