/*
 * Applies a chosen crop mode through the crop fragment. It pauses playback, sets the mode on the
 * crop material, and, when asked, reports the apply event.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class ConfirmCropListener implements CropApplyCallback {
    public final CropFragment2 host;

    public ConfirmCropListener(final CropFragment2 fragment) {
        this.host = fragment;
    }

    /**
     * Each dependency from the host may be null. A missing player or material skips only its own
     * step, and reporting needs both the edit model and the editor context. Returns true in every
     * case.
     */
    @Override
    public boolean onApply(CropMode cropMode, boolean shouldReport) {
        Player3 player3 = host.getNleCropApi2();
        if (player3 != null) {
            player3.pause();
        }

        TrackMaterialManager trackMaterialManager = host.getPreviewApi12();
        if (trackMaterialManager != null) {
            // The crop material is looked up by a fixed key, the same key CropApplyListener and
            // CropDialogCallback use.
            CropMaterialHolder cropMaterialHolder = trackMaterialManager.findMaterial("VideoCropMaterial");
            if (cropMaterialHolder != null) {
                cropMaterialHolder.setCropMode(cropMode);
            }
        }

        if (shouldReport) {
            VideoPublishEditModel editModel = host.getPublishEditModel();
            if (editModel != null) {
                EditorContext2 editorContext = host.getEditorContext();
                if (editorContext != null) {
                    EventReporter12.reportCropApply(cropMode, editModel, editorContext);
                }
            }
        }

        return true;
    }
}
