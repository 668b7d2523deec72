/*
 * Single predicate that says whether editing should be skipped for a model. It is true when the
 * caller's flag b is set, or when any of several canvas, cut-same, story, DM, photo-swap or
 * text-to-image conditions holds.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.edit.v4;

public final class EditSkipChecker
{
    public static final boolean shouldSkipEditing(final VideoPublishEditModel videoPublishEditModel, final boolean b) {
        // Terms are checked left to right and stop at the first true one; the text-creation and DM
        // terms each also need their lazily read setting to be true.
        return CanvasChecker.isCanvasExcluded(videoPublishEditModel.getCanvasVideoData()) || CanvasChecker.isCanvasDisabled(videoPublishEditModel.getCanvasVideoData()) || b || v4.isCutSameListedChallenge(videoPublishEditModel) || v4.isCutSameMissionEntry(videoPublishEditModel) || ((PublishEditHelper.isTextCreation(videoPublishEditModel) && v4.isStoryUploadEligible(videoPublishEditModel) && ((Boolean)ShareRecExperiment.lazyFlag.getValue())) || CanvasChecker.isCanvasOverlay(videoPublishEditModel.getCanvasVideoData()) || (videoPublishEditModel.isEnterFromDM() && ((Boolean)PlayerSettingsHolder.lazySetting.getValue())) || videoPublishEditModel.isPhotoSwap() || CanvasChecker.isCanvasPhoto(videoPublishEditModel.getCanvasVideoData()) || v4.isText2ImageStoryEntrance(videoPublishEditModel.creativeModel));
    }
}
