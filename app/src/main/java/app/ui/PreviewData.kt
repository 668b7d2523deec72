/*
 * Holds the state the preview screen needs: the avatar and video switches, which camera is in use,
 * the beauty level, the sticker with its image data, and the mirror status.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.LiveEffect

/**
 * 预览界面的需要的数据
 */
data class PreviewData(
    // 是否形象开关打开
    val isAvatarSwitch: Boolean,
    // 是否视频开关打开
    val isVideoSwitchOn: Boolean,
    // 是否现在使用后置摄像头
    val isUsingBackCamera: Boolean,
    // 美颜值
    val beautyLevel: Int,
    val sticker: LiveEffect?,
    val stickerImageBean: StickerImageBean?,
    val mirrorStatus: Int
) {
    /**
     * Four-argument form for callers that have no avatar or image data; it sets the avatar switch
     * to false, the sticker image to null and the mirror status to 0.
     */
    constructor(
        isVideoSwitchOn: Boolean,
        isUsingBackCamera: Boolean,
        beautyLevel: Int,
        sticker: LiveEffect?
    )
    : this(
        false,
        isVideoSwitchOn,
        isUsingBackCamera,
        beautyLevel,
        sticker,
        null,
        0
    )
}
