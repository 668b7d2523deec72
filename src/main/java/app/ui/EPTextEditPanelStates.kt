/*
 * Holds the immutable state of a text edit panel: a text sticker model, a function bar list,
 * visibility of several panels and a guide, optional keyboard and font actions, and a click time.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel

/**
 * With all defaults, every visibility is GONE, no optional actions are set, and clickTime is 0;
 * being a data class, changes come through copy.
 */
data class EPTextEditPanelStates(
    val textStickerModel: TextStickerModel = TextStickerModel(),
    val editPanelUIState: VisibilityState = VisibilityState.GONE,
    val functionBarData: List<FuncItem> = emptyList(),
    val fontCategoryPagerUIState: VisibilityState = VisibilityState.GONE,
    val colorListUIState: VisibilityState = VisibilityState.GONE,
    val styleCategoryPagerUIState: VisibilityState = VisibilityState.GONE,
    val motionCategoryPagerUIState: VisibilityState = VisibilityState.GONE,
    val gestureGuideUIState: VisibilityState = VisibilityState.GONE,
    val openKeyboard: ConsumeOnce<Unit>? = null,
    val closeKeyboard: ConsumeOnce<ClickAction>? = null,
    val applyDefaultTextFontIfNeed: ConsumeOnce<Unit>? = null,
    val clickTime: Long = 0L
)
