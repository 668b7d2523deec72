/*
 * View state for the mix studio share panel: every field is an optional OneShot value, null by
 * default.
 */
package app.ui

data class MixStudioShareState(
    //关闭面板
    val closePanel: OneShot<Unit>? = null,
    //刷新私信
    val refreshDM: OneShot<Unit>? = null,
    //操作区域是否展示
    val operationLayoutVisible: OneShot<Boolean>? = null,
    val groupWidgetVisible: OneShot<Pair<Boolean, Boolean>>? = null,
    //是否需要检查相册权限
    val checkAlbumPermission: OneShot<Unit>? = null
) : ViewState
