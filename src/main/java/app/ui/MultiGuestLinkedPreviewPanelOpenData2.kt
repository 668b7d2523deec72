package app.ui

import com.bytedance.android.livesdkapi.depend.model.LiveEffect

/**
 * 多人连麦会前建联面板打开参数
 */
data class MultiGuestLinkedPreviewPanelOpenData(
    val isVideoSwitchOnBefore: Boolean,
    val isUsingBackCameraBefore: Boolean,
    val beautyLevelBefore: Int,
    val stickerBefore: LiveEffect?,
    val isVideoSwitchOnWhenOpen: Boolean,
    val isUsingBackCameraWhenOpen: Boolean,
    val beautyLevelWhenOpen: Int,
    val stickerWhenOpen: LiveEffect?,
    /**
     * 打开会前建联面板位置
     */
    val openSource: String,
    val guestInviteType: String,
    val from: String
)
