package app.ui

import com.ss.android.ugc.aweme.creative.model.CMPreviewInfo

/**
 * 预览视频选中
 */
data class PreviewSelected(val cmPreviewInfo: CMPreviewInfo?) : PhotoPreviewEvent()
