/*
 * Reacts to an aid arriving for a caption assem, and does work only when the aid matches the aweme
 * of the item held by the assem's view model. It then posts an AidMatchRunnable to the caption
 * helper's handler unless SettingHolderR2 is enabled. If ClaExperimentGate is enabled, it also
 * builds a translation dialog from the item's event type and passes it, with the aweme, to the
 * caption strategy service.
 */
package app.ui

import app.lambda.AidMatchRunnable
import com.ss.android.ugc.aweme.autocaption.refactor.CLACaptionAssemV2
import com.ss.android.ugc.aweme.feed.model.VideoItemParams

class CaptionAidMatchHandler : Function2<CLACaptionAssemV2, OneShot?, Unit> {

    override fun invoke(clav2: CLACaptionAssemV2, aid: OneShot?) {
        // A null OneShot or a null value ends the call with no effect.
        val targetAid = aid?.value ?: return
        val videoItemParams = clav2.claCaptionVM2.getItem() as VideoItemParams?
        videoItemParams?.aweme?.let {
            if (targetAid != it.aid) {
                return
            }
            if (!SettingHolderR2.isEnabled()) {
                clav2.captionHelper.handler.postRunnable(
                    AidMatchRunnable(
                        it,
                        clav2,
                        21
                    )
                )
            }
            if (ClaExperimentGate.isEnabled()) {
                val videoItemParams = clav2.claCaptionVM2.getItem() as VideoItemParams?
                val state = videoItemParams?.mEventType
                val translationDialog =
                    TranslationServiceProxy.createTranslationDialog(
                        null,
                        it,
                        state
                    )
                CaptionStrategyServiceProxy.evaluateStrategy(
                    it,
                    translationDialog
                )
            }
        }
    }
}
