/*
 * Suspending step that waits 300 ms and the sticker's layout, then shows a bottom-anchored guide
 * once on an AddYoursStickerModel sticker whose reminder flag is set, if FeatureFlags48 allows it.
 * The first run clears the flag, so later runs return early.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerModel

// showUserCanModifyAYTopicGuideOnCreate
class EditAyGuideOnCreateContinuation(
    private val sticker: AddYoursSticker,
    private val presenter: InfiniAddYoursStickerPresenter,
) {
    suspend operator fun invoke() {
        TraceSection.beginSection("EditAddYoursStickerComponent@cc62.showUserCanModifyAYTopicGuideOnCreate\$1\$1")
        // Suspends 300 ms before waiting for layout, and awaitStickerLayout is told not to force a
        // measure.
        delay(300)
        sticker.awaitStickerLayout(forceMeasure = false)
        val model = sticker.getStickerModel()
        if (model is AddYoursStickerModel) {
            if (!model.needRemindUserCanChangeTopic) {
                // Each exit ends the trace section begun above, so begin and end calls stay
                // paired.
                TraceSection.endSection("EditAddYoursStickerComponent@cc62.showUserCanModifyAYTopicGuideOnCreate\$1\$1")
                return
            }
            // The flag is cleared before the feature-flag and API checks, so the reminder is used
            // up even when no guide appears.
            model.needRemindUserCanChangeTopic = false
            if (FeatureFlags48.isEnabled) {
                // A DelayedTextPostAction is passed only under the new-guide flag; otherwise
                // showGuide gets null.
                val callback: DelayedTextPostAction? =
                    if (FeatureFlags48.isNewGuideEnabled) {
                        DelayedTextPostAction()
                    } else {
                        null
                    }
                val api = presenter.getInfiniStickerApi3()
                if (api != null) {
                    val text =
                        ActivityResolver3.getActivity(presenter).resources
                            .getString(com.ss.android.ugc.tiktok.lite.R.string.hyq)
                    api.showGuide(
                        true,
                        text,
                        sticker.stickerId,
                        GuideAnchor.BOTTOM,
                        null,
                        null,
                        2600,
                        null,
                        callback,
                    )
                }
            }
        }
        TraceSection.endSection("EditAddYoursStickerComponent@cc62.showUserCanModifyAYTopicGuideOnCreate\$1\$1")
    }
}
