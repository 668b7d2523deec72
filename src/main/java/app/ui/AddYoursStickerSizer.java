/*
 * Fills in sizing for an AddYoursStickerModel that has not yet been given a media size, returning
 * a new model built with copy. The sticker's own width and height are kept unless both are zero,
 * in which case AddYoursPanel.defaultSize supplies them. The video dimensions go into the slots
 * that follow the container size. A model whose media width or height is already positive is
 * returned unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerModel;

import kotlin.Pair;

public final class AddYoursStickerSizer {
    public static final AddYoursStickerModel withSize(AddYoursStickerModel model, int videoWidth, int videoHeight) {
        // Both media dimensions must be non-positive to resize; for example, a media width of 720
        // with a height of 0 skips all changes.
        if (model.getBaseStickerModel().getMediaWidth() <= 0 && model.getBaseStickerModel().getMediaHeight() <= 0) {
            int width = model.getBaseStickerModel().getWidth();
            int height = model.getBaseStickerModel().getHeight();
            // Fall back to the default sticker size when none is set
            if (width == 0 && height == 0) {
                Pair<Integer, Integer> defaultSize = AddYoursPanel.defaultSize;
                width = defaultSize.getFirst();
                height = defaultSize.getSecond();
            }
            BaseStickerModel baseStickerModel = model.getBaseStickerModel();
            // Every other field of the base model and of the outer model is carried over
            // unchanged, so only width, height and the two video dimensions differ.
            return model.copy(baseStickerModel.copy(baseStickerModel.id, baseStickerModel.zIndex, baseStickerModel.type,
                    baseStickerModel.left, baseStickerModel.top, baseStickerModel.centerX, baseStickerModel.centerY,
                    width, height, baseStickerModel.containerLeft, baseStickerModel.containerTop,
                    baseStickerModel.containerWidth, baseStickerModel.containerHeight, videoWidth, videoHeight,
                    baseStickerModel.isEmbed, baseStickerModel.compilePath, baseStickerModel.centerXInVideo,
                    baseStickerModel.centerYInVideo, baseStickerModel.widthInVideo, baseStickerModel.heightInVideo,
                    baseStickerModel.translateX, baseStickerModel.translateY, baseStickerModel.scale,
                    baseStickerModel.rotation, baseStickerModel.startTime, baseStickerModel.endTime,
                    baseStickerModel.isManuallyClipped, baseStickerModel.uiStartTime, baseStickerModel.uiEndTime,
                    baseStickerModel.visible, baseStickerModel.alpha, baseStickerModel.highlightState,
                    baseStickerModel.stickerSource, baseStickerModel.keyframes, baseStickerModel.enableNLEChange),
                    model.topicID, model.topicText, model.topicTextFromRecommendTopicList, model.visible,
                    model.editable, model.clickable, model.addYoursInvitees, model.addYoursEnterMethod,
                    model.isOperationSet, model.fontSize, model.topicType, model.followTopicText,
                    model.followTopicId, model.needRemindUserCanChangeTopic, model.isEdited,
                    model.sourceOfTrendsAddYoursInVideo, model.isCandidateState,
                    model.initialRecommendTopicByContent, model.videoCount, model.isSelectedAddYours,
                    model.recommendAyInitialScale);
        }
        return model;
    }
}
