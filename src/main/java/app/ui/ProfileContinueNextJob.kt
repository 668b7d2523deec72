/*
 * Decides, after a profile record-upload, whether to open the creation page or hand a social model
 * back to the calling screen. It queries cameo info for the profile uid; a matching cameo with a
 * non-empty cameoId goes straight to creation. Otherwise, when the query's second value is true,
 * the model is returned through setResult with code 100 and the screen finishes. The model may
 * first be rebuilt with the viewer's and the profile owner's cameos. When the second value is
 * false or null, creation opens instead.
 */
package app.ui

import android.content.Intent
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCSocialModel
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem
import com.ss.android.ugc.aweme.theater.service.IAITheaterFeatureService

/** Continues the profile record-upload flow: opens the creation page or returns the social model as the activity result. */
class ProfileContinueNextJob(
    private val socialModel: AIGCSocialModel,
    private val cameoUid: String,
    private val presenter: CameoProfilePresenter,
) {
    suspend fun run() {
        val peerCameoInfo = socialModel.peerCameoInfo
        // A side counts as filled only when its first cameo has a non-empty icon URL; an empty
        // list or a null URL leaves it false.
        val peerIsSelf = peerCameoInfo != null &&
            peerCameoInfo.firstOrNull()?.iconUrl?.isEmpty() == false
        val selfCameoInfo = socialModel.selfCameoInfo
        val mySelfIsSelf = selfCameoInfo != null &&
            selfCameoInfo.firstOrNull()?.iconUrl?.isEmpty() == false

        // A uid that is not numeric becomes 0L.
        val list = mutableListOf(cameoUid.toLongOrNull() ?: 0L)
        if (!mySelfIsSelf && selfCameoInfo != null) {
            selfCameoInfo.firstOrNull()?.uid?.let { list.add(it.toLongOrNull() ?: 0L) }
        }

        IAITheaterFeatureService.createIAITheaterFeatureServicebyMonsterPlugin()
            ?.getTheaterRouter()
        val cardData = IMServiceHolder.getService().queryCameoInfo(
            cameoUid.toLongOrNull() ?: 0L,
            "ai_theater_social_enable",
        )
        val searchCameos = cardData.first
        val ping = cardData.second

        var cameoItem: MentionDataItem? = null
        if (searchCameos != null) {
            val found = searchCameos.find { it.uid == cameoUid }
            if (found != null) {
                // The copy takes its relationType from the peer cameo with the same uid, or null
                // when no peer matches.
                cameoItem = found.copy(
                    relationType = socialModel.peerCameoInfo?.find { it.uid == cameoUid }?.relationType,
                )
                if (!cameoItem.cameoId.isNullOrEmpty()) {
                    presenter.enterCreationPage("personal_homepage", socialModel)
                    return
                }
            }
        }

        // ping is nullable, and null is handled like false.
        if (ping == true) {
            var toApply = socialModel
            // The model is rebuilt only when a side lacks an icon and both a different-uid cameo
            // and the profile cameo were found; otherwise the original model is returned.
            if (!peerIsSelf || !mySelfIsSelf) {
                if (searchCameos != null) {
                    // The first cameo that does not belong to the profile owner is the viewer's own.
                    val self = searchCameos.find { it.uid != cameoUid }
                    if (self != null) {
                        val mySelf = self.copy(relationType = "MySelf")
                        if (cameoItem != null) {
                            toApply = socialModel.copy(
                                selfCameoInfo = listOf(mySelf),
                                peerCameoInfo = listOf(cameoItem),
                            )
                        }
                    }
                }
            }
            val intent = Intent().apply {
                putExtra("social_model", toApply)
            }
            presenter.getNavigationAbility3().setResult(
                100,
                intent,
            )
            presenter.getNavigationAbility3().finish()
        } else {
            presenter.enterCreationPage("personal_homepage", socialModel)
        }
    }
}
