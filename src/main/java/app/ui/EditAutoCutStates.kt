/*
 * Holds an immutable snapshot of the auto-cut editing panel's state. Fields wrapped in ConsumeOnce
 * carry events meant to be handled once, while plain fields describe state that persists. Because
 * it is a data class, the lambda fields are compared by reference, so a new lambda instance makes
 * otherwise equal snapshots unequal.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData

/**
 * showOrHideAnim pairs a show flag with a callback, and centerThemeIndex pairs a theme index with
 * a Boolean.
 */
data class EditAutoCutStates(
    val themeList: List<AutoCutThemeData>,
    val selectThemeIndex: ConsumeOnce<Int>,
    val selectNone: Boolean,
    val selectPhotoModeNone: Boolean,
    val selectPhotoModeSlideShow: Boolean,
    val enterFromDraft: Boolean,
    val photoModeEnter: Boolean,
    val selectThemeFocused: Boolean,
    val showOrHideAnim: Pair<Boolean, () -> Unit>?,
    val showOrHidePlayIcon: ConsumeOnce<Boolean>,
    val noneBtnEnable: ConsumeOnce<Boolean>,
    val noneBtnVisible: ConsumeOnce<Boolean>,
    val guidanceText: Int?,
    val guidanceBtnVisible: ConsumeOnce<Boolean>,
    val centerThemeIndex: ConsumeOnce<Pair<Int, Boolean>>,
    val bottomBtnContainerVisible: Boolean,
    val bottomCancelSaveBtnVisible: Boolean,
    val draftHasCategory: Boolean,
    val viewFullBgVisibility: Int,
    val saveBtnVisible: ConsumeOnce<Boolean>,
    val cancelBtnVisible: ConsumeOnce<Boolean>,
    val photoModeSlideshowThemeData: (AutoCutThemeData) -> Unit,
    val templateLoadingStates: Map<String, AutoCutItemState>,
    val templateListLoadFailed: Boolean,
)
