package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.tools.CloudDraftItemManager

/**
 * 云草稿信息
 */
data class CloudDraftRecord(
    val backgroundImageLocalPath: String,
    val coverImageLocalPath: String,
    val configLocalPath: String,
    val config: CloudDraftItemManager.CloudDraftConfig,
    val thumbnailLocalPath: String,
    val mediaNodeId: String,
)
