/*
 * Produces the publish cover bitmap and resets its cover-text state. The synchronous path renders
 * the current album image, then, with cover crop enabled, either redraws it through the stored
 * preview matrix or replaces it with the decoded cover file, and finally merges cover text on top.
 * The async entry either launches an extraction request or submits a background task, and answers
 * through the callback either way.
 */
package app.ui;

import Y.ACallableS406S0100000_14;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData;
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;
import com.ss.android.ugc.aweme.editSticker.model.CoverPublishModel;
import com.ss.android.ugc.aweme.editSticker.model.EffectTextModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

final public class AIRewriteCoverUtils {
    /**
     * Clears cover state first, then turns off the text flag and moves the index back to 0, so the
     * next extractCoverBitmap renders the first image without merging text.
     */
    public static final void resetCoverText(VideoPublishEditModel model){
        PublishCoverCleaner.clearCoverState(model);
        CoverPublishModel coverPublishModel = model.getCoverPublishModel();
        if (coverPublishModel != null) {
            coverPublishModel.getEffectTextModel().setHasCoverText(false);
            coverPublishModel.setImageCurrentIndex(0);
        }
    }

    public static final Pair<Bitmap, Boolean> extractCoverBitmap(VideoPublishEditModel model) {
        Bitmap bitmap = null;
        ImageAlbumData imageAlbumData = model.getImageAlbumData();
        if (imageAlbumData != null) {
            List<SingleImageData> imageList = imageAlbumData.getImageList();
            CoverPublishModel coverPublishModel = model.getCoverPublishModel();
            // Renders the album entry at the cover model's current index, or at index 0 when there
            // is no cover model; without album data, bitmap stays null here.
            bitmap = new ImageSynthesisTask(
                    ListProtector.get(imageList, coverPublishModel != null ? coverPublishModel.getImageCurrentIndex() : 0),
                    imageAlbumData,
                    model.creativeModel,
                    null,
                    new CoverRenderConfig((String) null, ServiceLocator30.getInstance().getServiceHolder()
                            .getPathService().resolvePath(model.getCreativeInfo(), PathScene.VE_PREVIEW_WORKSPACE, "", true), model.creativeModel.imageEditModel.map, 19),
                    null, null, 232).execute(0, 0);
        }
        boolean isUsedMatrix = false;
        if (EditCoverConfigKt.isCoverCrop2Enabled()) {
            // The matrix branch runs unless FileUtils5.isEmpty reports the cover path empty while
            // the crop feature is also on.
            if (!(FileUtils5.isEmpty(PublishEditUtils.getCoverPath(model)) && EditCoverConfigKt.isCoverCropFeatureEnabled())) {
                CoverPublishModel coverPublishModel = model.getCoverPublishModel();
                if (coverPublishModel != null) {
                    // The preview matrix is stored as the 9 values of a 3x3 matrix
                    List<Float> previewMatrix = coverPublishModel.getPreviewMatrix();
                    if (previewMatrix != null && previewMatrix.size() == 9) {
                        // The flag is set whenever a 9-value matrix exists, even if no bitmap was
                        // rendered.
                        isUsedMatrix = true;
                        if (bitmap != null) {
                            float[] matrixArray = ListUtils17.toFloatArray(previewMatrix);
                            Matrix matrix = new Matrix();
                            matrix.setValues(matrixArray);
                            Bitmap inputBitmap = bitmap;
                            // Draws through the matrix into a new bitmap of the same size; with
                            // values [2,0,0,0,2,0,0,0,1], the top-left quarter of the source fills
                            // the output.
                            bitmap = Bitmap.createBitmap(inputBitmap.getWidth(), inputBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                            new Canvas(bitmap).drawBitmap(inputBitmap, matrix, null);
                        }
                    }
                }
            } else {
                // This branch discards any album rendering: a non-blank path is decoded from file,
                // and a null or blank one leaves the bitmap null.
                String pathString = PublishEditUtils.getCoverPath(model);
                if (pathString != null && !StringsKt.isBlank(pathString)) {
                    bitmap = BitmapFactory.decodeFile(pathString);
                } else {
                    bitmap = null;
                }
                isUsedMatrix = true;
            }
        }
        EffectTextModel effectTextModel = null;
        CoverPublishModel coverPublishModel = model.getCoverPublishModel();
        if (coverPublishModel != null) {
            effectTextModel = coverPublishModel.getEffectTextModel();
        }
        // Text is merged last so it sits on top of the cropped or decoded image.
        if (effectTextModel != null && effectTextModel.getHasCoverText() && bitmap != null) {
            bitmap = effectTextModel.mergeCoverText(bitmap);
        }
        return new Pair(bitmap, isUsedMatrix);
    }

    public static final void extractCoverBitmapAsync(VideoPublishEditModel model, Function2<? super Bitmap, ? super Boolean, Unit> callback) {
        if (PublishEditHelper3.isPhotoCreationMode(model) && StudioCoverAsyncExtraction.isEnabled()) {
            CoverCompressParams params = new CoverCompressParams(model);
            params.callback = callback;
            int coverTimeMs = params.coverTimeMs;
            int width = params.width;
            int height = params.height;
            int quality = params.quality;
            Bitmap.CompressFormat format = params.format;
            CoverExtractionRequest request = new CoverExtractionRequest(
                    model,
                    null,
                    1001,
                    null,
                    coverTimeMs,
                    width,
                    height,
                    quality,
                    format,
                    false,
                    false,
                    null,
                    false,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    callback,
                    3072
            );
            // Returning here keeps the background task below from also being submitted.
            CoverExtractionManager.launchExtraction(request);
            return;
        }
        // Otherwise a callable built from the model runs on TaskExecutor9, and ResultCallback40
        // routes its result to callback.
        TaskExecutor9.submit(
                new ACallableS406S0100000_14(model, 2)
        ).addCallback(new ResultCallback40(callback, 2), TaskExecutor9.DEFAULT_EXECUTOR, null);
    }
}
