/*
 * Suspending image-editing step that looks up the Add Yours data for the model's topic text and
 * builds a copy with the found topic id. It hands that copy to removeSticker on the sticker API.
 * When the topic text differs from the given topic, it shows a bottom-anchored post-count guide. A
 * null topic text ends the step at once.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerModel

// showAyTopicPostCountGuideByTopic
class ImageEditAyPostCountGuideContinuation(
    private val model: AddYoursStickerModel,
    private val presenter: AddYoursStickerPresenter,
    private val topic: String,
) {
    suspend operator fun invoke() {
        TraceSection.beginSection("ImageEditAddYoursStickerComponent@121c.showAyTopicPostCountGuideByTopic\$1")
        val topicText = model.topicText
        if (topicText == null) {
            TraceSection.endSection("ImageEditAddYoursStickerComponent@121c.showAyTopicPostCountGuideByTopic\$1")
            return
        }
        val addYoursStruct = AwemeEventFactory.getAddYoursStruct(topicText)
        // No struct means zero videos, which selects the fixed string rather than the plural.
        val videoCount = addYoursStruct?.videoCount ?: 0L
        val topicId = addYoursStruct?.topicId
        // Only the topic id differs from the source model; it is null when no struct was found.
        val model1 =
            model.copy(
                model.baseStickerModel,
                topicId,
                model.topicText,
                model.topicTextFromRecommendTopicList,
                model.visible,
                model.editable,
                model.clickable,
                model.addYoursInvitees,
                model.addYoursEnterMethod,
                model.isOperationSet,
                model.fontSize,
                model.topicType,
                model.followTopicText,
                model.followTopicId,
                model.needRemindUserCanChangeTopic,
                model.isEdited,
                model.sourceOfTrendsAddYoursInVideo,
                model.isCandidateState,
                model.initialRecommendTopicByContent,
                model.videoCount,
                model.isSelectedAddYours,
                model.recommendAyInitialScale,
            )
        // A null result from getStickerApi2 skips this call. The guide below fetches the API again
        // and checks it for null separately.
        presenter.getStickerApi2()?.removeSticker(model1)
        // The draft check uses getModel13. For drafts, the copy loses its invitees when its topic
        // text is non-empty and isFollowAndModifyTopic holds.
        if (PublishEditHelper3.isDraft(presenter.getModel13())) {
            if (StringParser.isNotEmpty(model1.topicText) && model1.isFollowAndModifyTopic()) {
                model1.addYoursInvitees = null
            }
        }
        // The guide appears only when the topic text is non-empty and not equal to topic, and it
        // is keyed to the original model's id.
        if (StringParser.isNotEmpty(model.topicText) && model.topicText != topic) {
            val guideApi = presenter.getStickerApi2()
            if (guideApi != null) {
                val text =
                    if (videoCount == 0L) {
                        ActivityResolver3.getContext(presenter).getString(com.ss.android.ugc.tiktok.lite.R.string.hyr)
                    } else {
                        val resources = ActivityResolver3.getContext(presenter).resources
                        // Quantity is 2 for more than one video and 1 otherwise: a count of 3
                        // picks 2, and a count of 1 picks 1.
                        val quantity = if (videoCount > 1) 2 else 1
                        ViewUtils5
                            .formatString(
                                resources.getQuantityString(
                                    com.ss.android.ugc.tiktok.lite.R.plurals.gm,
                                    quantity,
                                ),
                                NumberFormatter5.format(videoCount),
                            )
                    }
                guideApi.showGuide(
                    true,
                    text,
                    model.id,
                    GuideAnchor.BOTTOM,
                    null,
                    null,
                    null,
                    null,
                    null,
                )
            }
        }
        TraceSection.endSection("ImageEditAddYoursStickerComponent@121c.showAyTopicPostCountGuideByTopic\$1")
    }
}
