/*
 * Decides whether the recommendation card may appear for an edit session. It also holds the state
 * shared across sessions that this decision and the presenter rely on: a cached request record and
 * a persistent cancel counter.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

object AddYoursRecommendHelper {
    /**
     * Shared process-wide by every presenter; a request with the same timestamp reuses it.
     */
    var cachedRecord: AddYoursRecommendRequestRecord? = null
    const val KEY_CANCEL_COUNT = "key_cancel_count"

    val cancelKeva: Keva by lazy {
        Keva.getRepo("ss_user_setting")
    }

    fun canShowAddYoursRecommend(editModel: VideoPublishEditModel): Boolean {
        // 草稿不展示
        if (editModel.creativeModel.draftInfoModel.isDraft) return false
        // Entry eligibility is required together with at least one of photo creation, canvas video
        // or recommend eligibility.
        if (!(VideoEditPageUtils.isAddYoursEntryEligible(editModel) &&
                    (PublishEditHelper.isPhotoCreationNotNows(editModel) || PublishEditHelper.isCanvasVideoType(editModel) || VideoEditPageUtils.isRecommendEligible(editModel)))) return false
        // A remote value of 0 turns the card off.
        if (AddYoursRecommendCardComponent.value == 0) return false
        // 用户取消 3 次后不再展示
        if (cancelKeva.getInt(KEY_CANCEL_COUNT, 0) >= 3) return false
        return true
    }
}
