/*
 * Handles the crop toolbar's two buttons for the root scene. Confirm calls scene.exit(false).
 * Cancel stays in the scene, pauses playback, switches the mode controller to FREE, and animates
 * the crop box back to the original-ratio rectangle.
 */
package app.ui;

import com.ss.android.ugc.gamora.editorpro.crop.VideoCropRootScene;

public final class CropDialogCallback implements ToolbarCancelCallback {
    public final VideoCropRootScene scene;

    public CropDialogCallback(final VideoCropRootScene scene) {
        this.scene = scene;
    }

    @Override
    public void onConfirm() {
        scene.exit(false);
    }

    /**
     * The mode is switched to FREE first. The crop box then animates to the rectangle computed for
     * ORIGIN, with FREE passed as the resulting mode.
     */
    @Override
    public void onCancel() {
        Player3 player3 = scene.editorService;
        if (player3 != null) {
            player3.pause();
        }

        CropMaterialController cropMaterialController = scene.cropModeController;
        if (cropMaterialController != null) {
            cropMaterialController.applyMode(CropMode.FREE);
        }

        TrackMaterialManager trackMaterialManager = scene.materialService;
        if (trackMaterialManager != null) {
            CropMaterialHolder cropMaterialHolder = trackMaterialManager.findMaterial("VideoCropMaterial");
            if (cropMaterialHolder != null) {
                // Only cropView is checked for null here. When it is null, no animation runs.
                CropGestureController cropGestureController = cropMaterialHolder.gestureController;
                CropView2 cropView2 = cropGestureController.cropView;
                if (cropView2 != null) {
                    cropGestureController.animateToFit(cropView2.toRectF(cropView2.getRatioRect(CropMode.ORIGIN)), CropMode.FREE);
                }
            }
        }
    }
}
