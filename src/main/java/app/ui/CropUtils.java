/*
 * Helpers that move crop state between NLE track slots and the image and canvas models. resetCrop
 * clears a slot's transform and its crop extras. getCropInput reads those extras and the slot
 * transform back into a CropInput, defaulting anything missing or non-finite. applyCropExtras
 * seeds the mode and ratio extras from an image's edit info without overwriting existing ones, and
 * getAutoCropCount counts auto 3:4 crops for a model.
 */
package app.ui;

import android.graphics.Matrix;

import com.bytedance.ies.nle.editor_jni.NLEResourceNode;
import com.bytedance.ies.nle.editor_jni.NLESegment;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.android.ugc.aweme.canvas.CanvasVideoData;
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData;
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;
import com.ss.android.ugc.aweme.creative.model.edit.crop.CropData;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.List;

public final class CropUtils {

    /**
     * Restores an identity transform (scale 1, no offset, rotation or mirror) and removes the crop
     * extras, including those getCropInput reads, so a later read falls back to its defaults.
     */
    public static final void resetCrop(NLETrackSlot nleTrackSlot) {
        nleTrackSlot.setScale(1.0f);
        nleTrackSlot.setTransformY(0.0f);
        nleTrackSlot.setTransformX(0.0f);
        nleTrackSlot.setMirror_X(false);
        nleTrackSlot.setRotation(0.0f);
        nleTrackSlot.removeExtraWithKey("ep_crop_scale");
        nleTrackSlot.removeExtraWithKey("ep_crop_transX");
        nleTrackSlot.removeExtraWithKey("ep_crop_transY");
        nleTrackSlot.removeExtraWithKey("ep_crop_degree");

        // Mode and ratio are the extras applyCropExtras writes; removing them lets it seed them
        // again.
        nleTrackSlot.removeExtraWithKey("ep_crop_ratio");
        nleTrackSlot.removeExtraWithKey("ep_crop_mode");

        nleTrackSlot.removeExtraWithKey("crop_matrix");
        nleTrackSlot.removeExtraWithKey("crop_slider_rotation");
        nleTrackSlot.removeExtraWithKey("crop_button_rotation");
        nleTrackSlot.removeExtraWithKey("crop_is_photo_cropped");
        nleTrackSlot.removeExtraWithKey("crop_mirror_x");
    }

    public static final CropInput getCropInput(NLETrackSlot nleTrackSlot) {

        // The source path stays empty when the slot has no segment, no resource or no path.
        String str = "";
        NLESegment segment = nleTrackSlot.LJIJJLI();

        if (segment != null) {
            NLEResourceNode resourceNode = segment.LIZIZ();
            if (resourceNode != null) {
                String resourcePath = resourceNode.LIZJ();
                str = resourcePath != null ? resourcePath : "";
            }
        }

        CropMode[] values = CropMode.values();
        // A missing mode falls back to FREE; a stored value indexes CropMode.values() directly, so
        // it must be a valid ordinal or the lookup throws.
        Integer amount = TimelineQueries.getSafeIntExtra(nleTrackSlot, "ep_crop_mode", null);
        int i = amount != null ? amount : CropMode.FREE.ordinal();
        CropMode cropMode = values[i];

        // The ratio stays null when absent, while the slider rotation, mirror flag and button
        // rotation default to 0 or false.
        Float ratio = TimelineQueries.getSafeFloatExtra(nleTrackSlot, "ep_crop_ratio", null);
        Float sliderRot = TimelineQueries.getSafeFloatExtra(nleTrackSlot, "crop_slider_rotation", null);
        float sliderRotationDeg = sliderRot != null ? sliderRot : 0.0f;

        Matrix cropMatrix = CropMatrixUtils.getCropMatrix(nleTrackSlot);
        Boolean flipH = TimelineQueries.getSafeBooleanExtra(nleTrackSlot, "crop_mirror_x", null);
        boolean flipHorizontal = flipH != null ? flipH : false;
        // Scale must be finite and positive, else 1; for example a stored 0 or NaN reads as 1.
        // Translations and slot rotation only need to be finite, else 0.
        float scale = !Float.isNaN(nleTrackSlot.getScale()) && !Float.isInfinite(nleTrackSlot.getScale()) && nleTrackSlot.getScale() > 0.0f ? nleTrackSlot.getScale() : 1.0f;
        float translateX = !Float.isNaN(nleTrackSlot.getTransformX()) && !Float.isInfinite(nleTrackSlot.getTransformX()) ? nleTrackSlot.getTransformX() : 0.0f;
        float translateY = !Float.isNaN(nleTrackSlot.getTransformY()) && !Float.isInfinite(nleTrackSlot.getTransformY()) ? nleTrackSlot.getTransformY() : 0.0f;
        float slotRotation = !Float.isNaN(nleTrackSlot.getRotation()) && !Float.isInfinite(nleTrackSlot.getRotation()) ? nleTrackSlot.getRotation() : 0.0f;
        Float buttonRotAmount = TimelineQueries.getSafeFloatExtra(nleTrackSlot, "crop_button_rotation", null);

        float f = buttonRotAmount != null ? buttonRotAmount : 0.0f;

        // The argument order is fixed: the button rotation precedes the mirror flag, and the slot
        // transform values come last.
        return new CropInput(
                str,
                AspectRatioMapper.resolveMode(cropMode),
                ratio,
                sliderRotationDeg,
                cropMatrix,
                f,
                flipHorizontal,
                scale,
                translateX,
                translateY,
                slotRotation
        );
    }

    // Number of images auto-cropped to 3:4 (photo mode), or 1 for a 3:4 canvas crop.
    public static final int getAutoCropCount(VideoPublishEditModel videoPublishEditModel) {
        boolean isDraft = videoPublishEditModel.creativeModel.draftInfoModel.isDraft;
        int count = 0;

        // Drafts, a disabled 3:4 feature, or a model not marked for auto-crop all return 0 before
        // any counting.
        if (isDraft) {
            return 0;
        }
        if (!PhotoModeCropHelper.isPhotoModeCropTo3v4Enabled()) {
            return 0;
        }
        if (!videoPublishEditModel.creativeModel.imageEditModel.isAutoCropTo3v4) {
            return 0;
        }

        // Photo mode counts images whose ratio mode equals 1; for example modes 1, 0, 1 give 2.
        // Other modes give 1 only for a supported canvas whose crop mode is MODE_3_4.
        if (PublishEditHelper3.isPhotoCreationMode(videoPublishEditModel)) {
            ImageAlbumData imageAlbumData = videoPublishEditModel.getImageAlbumData();

            List<SingleImageData> imageList = imageAlbumData != null ? imageAlbumData.getImageList() : null;

            if (imageList != null && !imageList.isEmpty()) {
                count = 0;
                for (SingleImageData singleImageData : imageList) {
                    if (singleImageData.getEditImageInfo().getRatioMode() == 1) {
                        // A count that wraps negative ends the call with an exception.
                        if (++count < 0) {
                            ListUtils16.throwIfOverflow();
                            throw null;
                        }
                    }
                }
            }

        } else {
            if (CanvasChecker.isCanvasSupported(videoPublishEditModel.getCanvasVideoData())) {
                CanvasVideoData canvasVideoData = videoPublishEditModel.getCanvasVideoData();

                CropData cropData = canvasVideoData != null ? canvasVideoData.getCropData() : null;

                // Compares the stored int with the MODE_3_4 ordinal, so the enum order must match
                // the stored values.
                if (cropData != null && cropData.getCropMode() == CropMode.MODE_3_4.ordinal()) {
                    count = 1;
                }
            }
        }
        return count;
    }

    /**
     * Copies an image's ratio mode and ratio into slot extras, never overwriting an extra that is
     * already present.
     */
    public static final void applyCropExtras(NLETrackSlot nleTrackSlot, SingleImageData singleImageData) {

        // A negative ratio mode writes no mode extra; otherwise the mapped mode's ordinal is
        // stored as a string.
        if (singleImageData.getEditImageInfo().getRatioMode() >= 0 && !nleTrackSlot.hasExtra("ep_crop_mode")) {

            nleTrackSlot.setExtra("ep_crop_mode", String.valueOf(AspectRatioMapper.getAspectRatioMode(singleImageData.getEditImageInfo().getRatioMode()).ordinal()));
        }

        // The ratio is written only when it is absent, a scale-after-crop value exists and the
        // ratio is positive; for example 0.75 is stored as "0.75".
        if (nleTrackSlot.hasExtra("ep_crop_ratio")) {
            return;
        }

        if (singleImageData.getEditImageInfo().getScaleAfterCrop() == null) {
            return;
        }

        if (singleImageData.getEditImageInfo().getRatio() <= 0.0f) {
            return;
        }

        float ratio = singleImageData.getEditImageInfo().getRatio();
        nleTrackSlot.setExtra("ep_crop_ratio", String.valueOf(ratio));
    }
}
