/*
 * Bundles the callbacks the filler-word caption panel invokes for confirming captions, changing
 * selected filter words and tags, closing, retrying, loading-state changes, and passing a string
 * to onMobFillerWordAction.
 */
package app.ui

import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData

data class CaptionFillerWordContentActions(
    val onConfirmBtnClicked: (List<TextStickerData>) -> Unit,
    val onFilterWordSelectChanged: (filterWord: List<Int>, typeList: List<CaptionTag>, hasTypeChange: Boolean, isConfirmed: Boolean) -> Unit,
    val onPanelClose: () -> Unit,
    val onRetryClicked: () -> Unit,
    val onLoadingStateChanged: (CaptionState) -> Unit,
    val onMobFillerWordAction: (String) -> Unit
)
