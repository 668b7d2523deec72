/*
 * A mutable bundle of options for opening the IM share panel. ShareHelper2.showSendMessagePanel
 * creates it with these defaults and lets the caller's block change them. buildSharePanel then
 * copies the fields into the share package extras and the tracking map.
 */
package app.ui

import androidx.fragment.app.FragmentActivity

/**
 * A null minimumSupportAppVersion skips the version check. Otherwise it is compared with the
 * version name after dots become zeros, so 1.2.3 is read as 10203.
 */
data class IMContactShareParameter(
    /** 宿主 activity */
     var activity: FragmentActivity? = null,
    /** 来源页 */
    var enterFrom: String = "",
    /** 进入方式 */
    var enterMethod: String = "",
    /** 是否半屏展示 */
    var isHalfScreen: Boolean = true,
    /** 展示分享面板底部视图的emoji图标 */
    var showBottomSendViewEmoji: Boolean = true,
    /** 打点相关的参数 */
    var mobExtra: Map<String, String> = mapOf(),
    /**
     * 预览封面 Url
     */
    var previewCoverUrl: String? = null,

    /**
     * 默认附言
     */
    var defaultText: String? = null,

    /**
     * 默认选中的用户
     */
    var defaultSelectUidList: String? = null,

    /** 是否展示群聊入口，默认为false */
    val showCreateGroupChat: Boolean = false,
    /** 是否是分享二跳 **/
    var fromOpenPlatform: Boolean = false,

    /** 支持的最低 App 版本，高于当前版本时不展示面板 */
    var minimumSupportAppVersion: Long? = null,

    /** 是否需要通知分享结果 */
    var needShareCompletionNotification: Boolean = false,
)
