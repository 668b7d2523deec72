/*
 * Once the optional add-yours sticker item is ready, shows one of two reminders through the
 * sticker manager. A new, non-draft recording with the topic-change flag off gets a generic
 * message. Otherwise the sticker model can show a one-time topic-change reminder, passing 2600 and
 * an optional action. Nothing is shown when the context already has a topic and the experiment is
 * off.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerModel
import com.ss.android.ugc.tiktok.lite.R

class AddYoursTopicRemindTask(
    private val item: StickerItem2<StickerModel>?,
    private val host: AddYoursStickerRecordPresenter,
    private val manager: StickerManagerView,
) {

    suspend operator fun invoke() {
        TraceLogger.begin("RecordAddYoursStickerComponent@8021.onCreate\$1\$7\$1")
        // A null item ends the trace before returning, so every begin still has a matching end and
        // no delay is spent.
        val currentItem = item ?: run {
            TraceLogger.end("RecordAddYoursStickerComponent@8021.onCreate\$1\$7\$1")
            return
        }

        DelayHelper2.delay(300L)
        currentItem.awaitReady(false)

        if (!ShootContextHelper.hasAddYoursTopic(host.getShortVideoContext()) || ExperimentUtils4.isEnabled()) {
            // Both conditions must hold for the generic message; a draft, or the flag being on,
            // leads to the topic-change reminder path instead.
            if (!FeatureFlags48.remindTopicChangeEnabled && !host.getShortVideoContext().creativeModel.draftInfoModel.isDraft) {
                manager.addStickerWithCallback(
                    true,
                    getActivity(host).getResources().getString(R.string.cd9),
                    currentItem,
                    null,
                    null,
                    null,
                )
            } else {
                val stickerModel = currentItem.stickerModel()
                if (stickerModel is AddYoursStickerModel) {
                    val addYoursModel = stickerModel
                    // The topic-change reminder is shown only once per sticker.
                    if (addYoursModel.needRemindUserCanChangeTopic) {
                        addYoursModel.needRemindUserCanChangeTopic = false
                        // The retry action is attached only when the action flag is on; otherwise
                        // null is passed in that slot.
                        val actionListener = if (FeatureFlags48.topicRemindActionEnabled) {
                            DelayedTextRetryAction()
                        } else {
                            null
                        }
                        manager.addStickerWithCallback(
                            true,
                            getActivity(host).getResources().getString(R.string.hyq),
                            currentItem,
                            2600,
                            null,
                            actionListener,
                        )
                    }
                }
            }
        }

        TraceLogger.end("RecordAddYoursStickerComponent@8021.onCreate\$1\$7\$1")
    }
}
