package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.noticeboard.guest.NoticeboardGuestController

/**
 * 图片数据
 */
data class ImageInfo(
        //图片url
        val url: String,
        //图片元数据
        val metadata: NoticeboardGuestController.ImageMetaData
)
