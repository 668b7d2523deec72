/*
 * Holds the publish page's title and link data, both init and status, plus confirm, keyboard and
 * exit events; every field defaults to null.
 */
package app.ui

data class PublishViewState(
    // 标题的初始化信息
    val titleInit: TitleInit? = null,

    // 标题的状态
    val titleStatus: TitleStatus? = null,

    // 链接的初始化信息
    val linkInit: LinkInit? = null,

    // 链接的状态
    val linkStatus: LinkStatus? = null,

    val confirmEvent: ConfirmEvent? = null,
    // 键盘事件
    val keyboardEvent: OneShot<KeyboardEvent>? = null,
    // 退出页面
    val pageExit: OneShot<Unit>? = null,
) : ViewState {
    /**
     * The printed label is NewsAnchorPublishVMState rather than the class name, so logs show that
     * name.
     */
    override fun toString(): String =
        "NewsAnchorPublishVMState(titleInit=$titleInit, titleStatus=$titleStatus, linkInit=$linkInit, " +
            "linkStatus=$linkStatus, confirmEvent=$confirmEvent, keyboardEvent=$keyboardEvent, pageExit=$pageExit)"
}
