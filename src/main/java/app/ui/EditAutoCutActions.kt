/*
 * Bundles every callback an auto-cut edit screen can invoke into one immutable value, so the owner
 * supplies all handlers at construction and the UI only calls fields. No field has a default, so
 * each lambda must be passed; as a data class it also gets copy() for swapping single handlers.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.AutoCutCategory
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

data class EditAutoCutActions(
    val selectTheme: (index: Int, show: Boolean) -> Unit,
    // 保存
    val save: () -> Unit,
    val cancel: () -> Unit,
    // 是否播放
    val playOrPause: (Boolean) -> Unit,
    val none: () -> Unit,
    val scrollVisiblePos: (pos: Int, count: Int) -> Unit,
    val viewAttachedToWindowListener: (index: Int) -> Unit,
    val next: () -> Unit,
    // 发布
    val publish: () -> Unit,
    // 分类
    val onTabChange: ThreeArgCallback<AutoCutCategory?, AutoCutCategory?, String?, Unit>,
    val exit: (String) -> Unit,
    val newNone: () -> Unit,
    val setImagePreviewComponentVisibility: (Boolean) -> Unit,
    val photoModeNone: () -> Unit,
    val photoModeSlideShow: () -> Unit,
    val getVideoPublishEditModel: () -> VideoPublishEditModel,
    val onSelectThemeIndexChanged: (Int) -> Unit,
    val checkBottomLayout: (Pair<Int, Int>) -> Unit,
    val retryTemplateList: (Int) -> Unit
)
