/*
 * Suspending recording-screen step that reads the sticker's topic text and looks up its Add Yours
 * data. It passes a copy of the model with the updated topic id to removeSticker. When the text
 * differs from the given topic, it adds a guide with the topic's post count. The model is read
 * again through getStickerModel at each step rather than kept in one local. A null topic text ends
 * the step after the trace section is closed.
 */
package app.ui

// showAyTopicPostCountGuideByTopic
class RecordAyPostCountGuideContinuation(
    private val sticker: AddYoursSticker,
    private val presenter: AddYoursStickerRecordPresenter,
    private val topic: String,
) {
    suspend operator fun invoke() {
        TraceSection.beginSection("RecordAddYoursStickerComponent@8021.showAyTopicPostCountGuideByTopic\$1")
        val topicText = sticker.getStickerModel().topicText
        if (topicText == null) {
            TraceSection.endSection("RecordAddYoursStickerComponent@8021.showAyTopicPostCountGuideByTopic\$1")
            return
        }
        val addYoursStruct = AwemeEventFactory.getAddYoursStruct(topicText)
        // Zero videos, including the case where no struct is found, selects the fixed string
        // further down.
        val videoCount = addYoursStruct?.videoCount ?: 0L
        // Runs only when getInfiniStickerApi returns non-null. The copy differs from the current
        // model only in topicId, which is null when there is no struct.
        run {
            val infiniStickerApi = presenter.getInfiniStickerApi()
            if (infiniStickerApi != null) {
                val model = sticker.getStickerModel()
                val topicId = addYoursStruct?.topicId
                infiniStickerApi.removeSticker(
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
                    ),
                )
            }
        }
        // Draft state comes from shortVideoContext.mIsFromDraft. For drafts, the sticker's current
        // model, not the copy, loses its invitees when its topic text is non-empty and
        // isFollowAndModifyTopic holds.
        val model2 = sticker.getStickerModel()
        if (presenter.shortVideoContext.mIsFromDraft) {
            if (StringParser.isNotEmpty(model2.topicText) && model2.isFollowAndModifyTopic()) {
                model2.addYoursInvitees = null
            }
        }
        // No guide appears when the topic text equals topic.
        if (StringParser.isNotEmpty(sticker.getStickerModel().topicText) && sticker.getStickerModel().topicText != topic) {
            val guideApi = presenter.getInfiniStickerApi()
            if (guideApi != null) {
                val text =
                    if (videoCount == 0L) {
                        ActivityResolver3.getContext(presenter).getString(com.ss.android.ugc.tiktok.lite.R.string.hyr)
                    } else {
                        val resources = ActivityResolver3.getContext(presenter).resources
                        // Plural quantity is 2 for more than one video and 1 otherwise, so a count
                        // of 1 gives 1 and 42 gives 2.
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
                // The guide goes through addStickerWithCallback with the sticker itself, rather
                // than through showGuide with an id and an anchor.
                guideApi.addStickerWithCallback(
                    true,
                    text,
                    sticker,
                    null,
                    null,
                    null,
                )
            }
        }
        TraceSection.endSection("RecordAddYoursStickerComponent@8021.showAyTopicPostCountGuideByTopic\$1")
    }
}
