/*
 * Describes one switch row in a bulletin settings list and tells the diffing code how to compare
 * rows. Identity depends on `type` alone, content on full data-class equality, and no
 * partial-update payload is ever produced.
 */
package app.ui

import android.view.View

data class BulletinFunctionChildSwitchItem(
    val title: String,
    val subtitle: CharSequence? = null,
    val type: Int? = null,
    val status: SwitchState,
    val entranceId: Int,
    val entranceKey: String? = null,
    val bbId: String? = null,
    val mobIdentity: String? = null,
    val updateStatus: (Boolean, View) -> Unit,
    val uiConfig: BulletinSettingUIConfig? = null,
    val needHighlight: Boolean = false,
    val enable: Boolean = true,
    val disableToastResId: Int? = null,
) : DiffItem {
    override fun areItemTheSame(newItem: DiffItem?): Boolean {
        // Two rows whose `type` is null both count as the same item.
        return if (newItem !is BulletinFunctionChildSwitchItem) {
            false
        } else type == newItem.type
    }

    override fun areContentsTheSame(newItem: DiffItem?): Boolean {
        return this == newItem
    }

    override fun getChangePayload(newItem: DiffItem?): Any? {
        return null
    }
}
