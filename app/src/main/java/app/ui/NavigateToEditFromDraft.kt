package app.ui

import android.app.Activity

/**
 * 从草稿进入AIGC编辑流程事件
 */
data class NavigateToEditFromDraft(
    val executeDraftNavigation: ((Activity) -> Unit)? = null
): ComponentState()
