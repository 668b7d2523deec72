/*
 * Holds the panel content's view state: captions, tag types, loading state and selected filter
 * words paired with an Int. showCancelDialog is the only mutable field, and sheetShownEvent
 * defaults to null.
 */
package app.ui

import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData
import kotlin.Pair
import kotlin.Unit

data class CaptionFillerWordContentStates(
    val contextData: CaptionFillerWordScene,
    val captionList: List<TextStickerData>,
    val filterWordTypes: List<CaptionTag>,
    val loadingState: CaptionState,
    val currentFilterWords: List<Pair<Int, TextStickerData>>,
    var showCancelDialog: Boolean,
    val currentLanguage: String = "",
    val sheetShownEvent: ConsumeOnce<Unit>? = null
)
