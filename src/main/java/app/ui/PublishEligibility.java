package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.edit.v4;

/**
 * Checks on an edited publish model that decide how it is published.
 */
public final class PublishEligibility {

    /**
     * Switches a canvas photo to image mode when the model allows it.
     *
     * @param model the edited publish model (non-null)
     * @return true iff the model was switched to image mode
     */
    public static final boolean canPublishAsNormal(VideoPublishEditModel model) {
        // Story-only entries, photo creation mode and an active time portal each return false
        // before any canvas check runs.
        if (v4.isStoryOnlyEntry(model)) {
            return false;
        }
        if (PublishEditHelper3.isPhotoCreationMode(model)) {
            return false;
        }
        if (EditModelHelper.isTimePortalActive(model.creativeModel)) {
            return false;
        }
        // Text creation and text-mode init skip the canvas branch entirely, so text models always
        // return false here.
        boolean isTextMode = PublishEditHelper3.isTextCreation(model)
                || PublishEditHelper3.isTextModeInit(model);

        if (!isTextMode) {
            if (!PublishEditHelper3.isCanvasVideoType(model)) {
                return false;
            }
            // AI live photo models are never switched to image mode.
            if (model.getAILivePhotoModel().isEnabled()) {
                return false;
            }
            if (NewExpChecker.isEnabled()) {
                CanvasPhotoTransfer.INSTANCE.getClass();
                // The switch happens only when the experiment is on and the transfer check passes.
                // True means the transfer call was made on this model.
                if (CanvasPhotoTransfer.checkTransferToImageMode(model, null, null)) {
                    CanvasPhotoTransfer.transferCanvasPhotoToImageMode(model, CanvasSizeResolver.resolve(model), false);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * @param model edit model (non-null)
     * @return true iff the model may go down the auto-cut path
     */
    public static final boolean canPublishAsAutoCut(VideoPublishEditModel model) {
        if (v4.isStoryOnlyEntry(model)) {
            return false;
        }
        if (EditModelHelper.isTimePortalActive(model.creativeModel)) {
            return false;
        }
        boolean isTextMode = PublishEditHelper3.isTextCreation(model)
                || PublishEditHelper3.isTextModeInit(model);
        if (isTextMode) {
            return false;
        }
        // This returns true before the canvas and experiment checks. Canvas photo publishes also
        // need the experiment to be on.
        if (PublishEditHelper3.isPhotoCreationNotNows(model)) {
            return true;
        }
        if (!PublishEditHelper3.isPhotoCanvasPublish(model)) {
            return false;
        }
        return NewExpChecker.isEnabled();
    }

    /**
     * Like {@link #canPublishAsAutoCut}, but only for models that come from a draft.
     */
    public static final boolean canPublishDraftAsAutoCut(VideoPublishEditModel model) {
        // The draft flag is checked first, so non-draft models never run the auto-cut checks.
        return model.creativeModel.draftInfoModel.isDraft
                && canPublishAsAutoCut(model);
    }

    public static final boolean isSinglePhotoDirect(VideoPublishEditModel model) {
        return model.creativeModel.imagePublishModel.singlePhotoDirectPublish;
    }
}
