/*
 * Immutable row state for a privacy item that also implements AnimatableInfoItem. The key field is
 * the one mutable field.
 */
package app.ui

import android.content.Context

data class PrivacyItemState(
    val eventSink: (CellClickCallback23) -> Unit,
    val rightLabel: String,
    override var key: String?,
    override val iconId: IconRes?,
    override val titleId: Int? = null,
    val iconUrl: String? = null,
    override val searchIconId: IconRes?,
    override val titleValue: String,
    override val action: (Context, String) -> Unit
) : ViewState, AnimatableInfoItem {

    companion object {
        /**
         * Placeholder instance with DefaultAccountStyle icons, empty strings and no-op callbacks.
         * Its titleId and iconUrl stay null.
         */
        val DEFAULT = PrivacyItemState(
            iconId = DefaultAccountStyle.icon,
            searchIconId = DefaultAccountStyle.icon,
            rightLabel = "",
            key = "",
            titleValue = "",
            eventSink = {},
            action = { _, _ -> }
        )
    }
}
