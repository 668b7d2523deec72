/*
 * Applies a chosen crop mode through the crop root scene's fields. It pauses the scene's player,
 * sets the mode on the crop material, and, when asked, reports the apply event.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.gamora.editorpro.crop.VideoCropRootScene;
import com.ss.android.ugc.gamora.editorpro.datastore.EditModelProvider;

public final class CropApplyListener implements CropApplyCallback {
    public final VideoCropRootScene scene;

    public CropApplyListener(final VideoCropRootScene scene) {
        this.scene = scene;
    }

    /**
     * Returns true in every case, including when the player, the material or the report inputs are
     * missing.
     */
    @Override
    public boolean onApply(CropMode cropMode, boolean shouldReport) {
        Player3 player3 = scene.editorService;
        if (player3 != null) {
            player3.pause();
        }

        TrackMaterialManager trackMaterialManager = scene.materialService;
        if (trackMaterialManager != null) {
            CropMaterialHolder cropMaterialHolder = trackMaterialManager.findMaterial("VideoCropMaterial");
            if (cropMaterialHolder != null) {
                cropMaterialHolder.setCropMode(cropMode);
            }
        }

        if (shouldReport) {
            // The edit model comes from the shared EditModelHolder provider, not from the scene.
            // The companion is touched first.
            EditModelProvider.Companion.getClass();
            VideoPublishEditModel editModel = EditModelHolder.getEditModelProvider().getEditModel();
            if (editModel != null) {
                // The scene's cropPanel field is passed as the editor context for the report.
                // Reporting is skipped when it or the edit model is null.
                EditorContext2 cropPanel = scene.cropPanel;
                if (cropPanel != null) {
                    EventReporter12.reportCropApply(cropMode, editModel, cropPanel);
                }
            }
        }

        return true;
    }
}
