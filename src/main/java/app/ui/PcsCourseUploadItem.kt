/*
 * Holds one course video uploaded from a local publish task, filling SortItem2 from its
 * PublishModel, the stored server response and an Aweme parsed on first use. Status is written
 * from outside, for example by the adapter's handleUploadResult, and several numbers follow from
 * it: uploadCode is 2 and width, likeCount and playedCount are 3 once uploaded, otherwise 0.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.pcs.course.model.CreatePcsAwemeResponse
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel
import com.ss.android.ugc.aweme.utils.GsonProvider
import java.util.UUID

class PcsCourseUploadItem : SortItem2 {
    // 视频封面
    override var playerConfig: CoverImage? = null

    override var createTime: Long = 0L

    var aweme: Aweme? = null

    var responseData: CreatePcsAwemeResponse.Data? = null

    // 发布任务相关信息
    var publishModel: PublishModel? = null

    // 上传课程状态
    override var status: CourseUploadStatus = CourseUploadStatus.UNKNOWN

    // 标题
    override var title: String = ""

    // 还没有课程视频 id 时使用的本地 id
    val id: Long = UUID.randomUUID().mostSignificantBits and Long.MAX_VALUE

    override val awemeId: String
        get() = aweme?.aid ?: ""

    override val creationId: String
        get() = publishModel?.creationId.orEmpty()

    override val uploadCode: Int
        get() = if (status.isUploaded()) 2 else 0

    /**
     * Prefers the server's course videoId; with no response stored it returns the local id when
     * isUpLoadCourse is true, otherwise 0.
     */
    override fun getProgress(isUpLoadCourse: Boolean): Long {
        responseData?.courseVideo?.let { return it.videoId }
        return if (isUpLoadCourse) id else 0L
    }

    override fun markWatched() {
    }

    override val width: Int
        get() = if (status.isUploaded()) 3 else 0

    override val expectPublishTaskId: String?
        get() = publishModel?.expectPublishTaskId

    override val preloaded: Boolean
        get() = false

    override val isEditing: Boolean
        get() = false

    override val height: Int
        get() = 0

    override val bitrate: Int
        get() = 0

    override fun reset() {
    }

    override val likeCount: Int
        get() = if (status.isUploaded()) 3 else 0

    override val playedCount: Int
        get() = if (status.isUploaded()) 3 else 0

    // 首次访问时从课程视频的 aweme 结构解析
    override val awemeData2: Aweme?
        get() {
            // Parses only while aweme is null, so an aweme set directly is kept, and a parse that
            // yields null is tried again on the next access.
            if (aweme == null) {
                aweme = pluggableSpi(GsonProvider::class.java)?.gson?.let {
                    GsonProtectorUtils.fromJson(it, responseData?.courseVideo?.awemeStructStr, Aweme::class.java)
                }
                // Sets the video's source id to the parsed aid, or to an empty string when the aid
                // is missing.
                aweme?.video?.setSourceId(aweme?.aid.orEmpty())
            }
            return aweme
        }

    override val playable: Boolean
        get() = false

    override val isMute: Boolean
        get() = false
}
