package app.ui

import com.bytedance.android.livesdkapi.subscribe.emote.LiveSubMediaModel

/**
 * 预览完成参数
 */
internal data class PreviewFinishParams(
    val mediaModelList: List<LiveSubMediaModel>,
)
