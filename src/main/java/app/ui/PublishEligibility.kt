/*
 * Decides whether a draft's edit page can be routed: a chain of exclusions, each returning false,
 * followed by a lazily created setting and a creation-mode check.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils

object PublishEligibility {

    val routeSettingEnabled = LazyFactory2.create(EligibilityLambdas.get(530))
    val routableTypes: ArrayList<Int> = ListUtils16.toArrayList(
        arrayOf(
            0,
            2,
            5,
            10,
            11,
            12
        )
    )

    @JvmStatic
    fun isDraftEditRoutable(model: VideoPublishEditModel): Boolean {
        val publishModel: CreativeModel = model.creativeModel

        if (!publishModel.draftInfoModel.isDraft) return false
        if (PublishEditUtils2.isTimePortalActive(publishModel)) return false
        if (VideoEditPageUtils.isStoryOnlyEntry(model)) return false
        if (PublishEditHelper3.isTextModeInit(model)) return false
        if (PublishEditHelper3.isTextCreation(model)) return false
        if (PublishEditHelper3.isAutoCutEligible(model)) return false
        if (PublishEditHelper3.isPhotoCanvasPublish(model)) return false
        // Canvas video drafts are excluded only when they would transfer to image mode.
        if (PublishEditHelper3.isCanvasVideoType(model) &&
            CanvasPhotoTransfer.checkTransferToImageMode(model, null, null)
        ) return false

        // The lazy value is cast to Boolean, so it must produce one; routing also needs creation
        // mode 1.
        return (routeSettingEnabled.getValue() as Boolean) && model.getCreationMode() == 1
    }
}
