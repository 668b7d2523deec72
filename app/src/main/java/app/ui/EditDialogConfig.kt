/*
 * Bundles the context, icon resource, texts and callbacks for one confirm-or-cancel sheet, which
 * SpanBuilderHelper.showEditDialog builds the sheet from.
 */
package app.ui

import android.content.Context

data class EditDialogConfig(
    val context: Context,
    val topIcon: Int,
    val title: String,
    val subTitle: String,
    val confirmBtnText: String,
    val cancelBtnText: String,
    val btnForceVertical: Boolean = true,
    val onConfirm: () -> Unit,
    val onCancel: (() -> Unit)?,
    val onShow: (() -> Unit)? = null,
    val onDismiss: (() -> Unit)? = null,
)
