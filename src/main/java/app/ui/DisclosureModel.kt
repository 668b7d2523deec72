/*
 * Open settings item model holding an optional icon, texts and content layout; both callbacks
 * return true by default.
 */
package app.ui

import android.content.Context

open class DisclosureModel : BaseSettingItem() {
    var iconRes: Int? = null
    var title: TextValue? = TextValue("")
    var subtitle: TextValue? = null
    var onToggle: (Boolean) -> Boolean = { true }
    var onConfirm: (Boolean) -> Boolean = { true }
    var contentLayout: ((Context) -> Unit)? = null
}
