/*
 * Holds the lyric effect panel's state. ConsumeOnce fields are one-shot events that the fragment
 * handles once, while plain flags such as hasTitle and isEditorPro are read directly when the
 * views are set up. loadingState defaults to an unconsumed IDLE event, so the first binding hides
 * the status panel.
 */
package app.ui

import com.ss.ugc.android.editor.base.resource.ResourceItem

data class LyricStickerEffectState(
    val isVisible: ConsumeOnce<Boolean>? = null,
    val dataList: Result2<Pair<List<ResourceItem>, Boolean>>? = null,

    val selectedEffect: ResourceItem? = null,
    val resItemLoadStateChangeEvent: ConsumeOnce<ResItemLoadStateChangeEvent>? = null,

    val needTrim: Boolean = false,
    val loadingState: ConsumeOnce<LoadStatus> = ConsumeOnce(LoadStatus.IDLE),
    val itemDownloadState: ConsumeOnce<LabeledBase>? = null,

    val clearEffect: ConsumeOnce<Unit>? = null,
    val canDeSelect: Boolean = false,
    val autoApplyFirstItemEnabled: Boolean = false,
    val autoApplyFirstItemConsumed: Boolean = false,

    val applyLyricsFailedToastEvent: ConsumeOnce<Unit>? = null,
    val hasTitle: Boolean = false,
    val enterSource: EnterSource? = null,
    val isEditorPro: Boolean = false
)
