/*
 * Immutable view state for sticker recommendations; every field, from the sticker list to the
 * input language, defaults to empty or zero, so a blank state needs no arguments.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.StickerItem

data class RecommendStickerVMState(
    val stickerDataList: List<StickerItem> = emptyList(),
    val scoreText: String = "",
    val originalText: String = "",
    val queryInputText: String = "",
    val startOfNetworkFetchTimestampMs: Long = 0,
    val querySessionId: String = "",
    val triggerTimeMs: Long = 0,
    val inputLanguage: String = ""
): ViewState
