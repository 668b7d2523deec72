/*
 * Groups the callbacks the lyric effect panel invokes: item selection and display, confirm, close,
 * back, trim, list reload, and reading the applied resource id.
 */
package app.ui

import com.ss.ugc.android.editor.base.resource.ResourceItem

data class LyricStickerEffectAction(
    val onEffectSelected: (Int, ResourceItem, Boolean) -> Unit,
    val onEffectShown: (Int, String) -> Unit,
    val onConfirmClicked: () -> Unit,
    val onPanelClosed: () -> Unit,
    val onBackPressed: () -> Unit,
    val onTrimClicked: () -> Unit,
    val getEffectList: () -> Unit,
    val getAppliedResourceId: () -> String,
    val onAutoApplyFirstItemConsumed: () -> Unit
)
