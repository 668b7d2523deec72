package app.ui

import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

/**
 * 编辑页面的数据载体。
 * 封装 [VideoPublishEditModel] 及其关联的运行时状态。
 */
data class EditActivityData(
    val publishEditModel: VideoPublishEditModel,
    val mIsFromSysShare: Boolean,
    val draftToEditFrom: Int,
    var mOldMusicModel: AVMusic?,
    var switchMode: EditMode6,
    var switchCount: Int,
)
