/*
 * Builds crop input for a timeline slot. It picks the image path, reads the crop mode, ratio, two
 * rotations, mirror flag and matrix stored with the slot, maps the mode to an integer code, and
 * appends the slot's scale, translation and rotation. Missing extras fall back to defaults: FREE
 * mode, a null ratio, zero rotations and no mirroring.
 */
package app.ui;

import android.graphics.Matrix;

import com.bytedance.ies.nle.editor_jni.NLEResourceNode;
import com.bytedance.ies.nle.editor_jni.NLESegment;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.android.ugc.aweme.base.ImageUrlModel;
import com.ss.android.ugc.aweme.comment.model.CommentImageModel;

public final class CropParamsFactory {
    /**
     * The edited image path wins; the slot's own resource path is used only when the original path
     * model or its edited path is null.
     */
    public static final CropInputWithUrl buildCropParams(NLETrackSlot nLETrackSlot, ImageEditModel2 imageEditModel2) {
        CommentImageModel imageOriginalPath = imageEditModel2.getImageOriginalPath();
        String filePath;
        // Without an edited image path, fall back to the segment's resource path
        if (imageOriginalPath == null || (filePath = imageOriginalPath.getEditedImagePath()) == null) {
            // Each missing link in the segment, resource node and path chain ends in an empty
            // string, so filePath is never null after this block.
            NLESegment segment = nLETrackSlot.LJIJJLI();
            if (segment != null) {
                NLEResourceNode resourceNode = segment.LIZIZ();
                if (resourceNode != null) {
                    filePath = resourceNode.LIZJ();
                    if (filePath == null) {
                        filePath = "";
                    }
                } else {
                    filePath = "";
                }
            } else {
                filePath = "";
            }
        }
        CropMode[] cropModes = CropMode.values();
        // The stored value is used as an ordinal index into CropMode.values().
        Integer cropModeIndex = TimelineQueries.getSafeIntExtra(nLETrackSlot, "ep_crop_mode", null);
        CropMode cropMode = cropModes[cropModeIndex != null ? cropModeIndex.intValue() : CropMode.FREE.ordinal()];
        // The ratio stays null when absent and is passed to the result as null, unlike the
        // rotations, which default to 0.
        Float floatExtra = TimelineQueries.getSafeFloatExtra(nLETrackSlot, "ep_crop_ratio", null);
        Float floatExtra2 = TimelineQueries.getSafeFloatExtra(nLETrackSlot, "crop_slider_rotation", null);
        float floatValue = floatExtra2 != null ? floatExtra2.floatValue() : 0.0F;
        Matrix cropMatrix = CropMatrixUtils.getCropMatrix(nLETrackSlot);
        Boolean mirrorX = TimelineQueries.getSafeBooleanExtra(nLETrackSlot, "crop_mirror_x", null);
        // The code starts at 0, and MODE_9_16 keeps that value. The other modes get their own
        // codes; for example, MODE_1_1 gives 2, FREE gives 5 and MODE_16_9 gives 6.
        int i = 0;
        boolean booleanValue = mirrorX != null ? mirrorX.booleanValue() : false;
        // Reads the original path model again, independent of which file path was chosen above, so
        // the URL model and file path can come from different sources.
        ImageUrlModel imageUrlModel = ImageUrlModelsKt.toImageUrlModel(imageEditModel2.getImageOriginalPath());
        switch (cropMode) {
            case MODE_9_16:
                break;
            case MODE_1_1:
                i = 2;
                break;
            case MODE_4_3:
                i = 3;
                break;
            case MODE_16_9:
                i = 6;
                break;
            case FREE:
                i = 5;
                break;
            case ORIGIN:
                i = 4;
                break;
            // The default case covers MODE_3_4 and any other constant without its own case, giving
            // code 1.
            default:
                i = 1;
                break;
        }
        Float floatExtra3 = TimelineQueries.getSafeFloatExtra(nLETrackSlot, "crop_button_rotation", null);
        float floatValue2 = floatExtra3 != null ? floatExtra3.floatValue() : 0.0F;
        // The slot's scale, translation and rotation are copied unchanged into the last four
        // constructor arguments.
        float scale = nLETrackSlot.getScale();
        float transformX = nLETrackSlot.getTransformX();
        float transformY = nLETrackSlot.getTransformY();
        float rotation = nLETrackSlot.getRotation();
        return new CropInputWithUrl(filePath, imageUrlModel, i, floatExtra, floatValue, cropMatrix, floatValue2, booleanValue, scale, transformX, transformY, rotation);
    }
}
