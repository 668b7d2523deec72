/*
 * Finishes a crop animation on an ImageCropScene. On a forward finish with a forced ratio, it
 * turns the scene's current or original transform into canvas-relative ImageTransformParams. It
 * stores those params, with the scale and offsets derived from them, in the image's EditImageInfo,
 * resets extra and button rotation, updates the ratio fields if they changed, and pauses playback.
 * It then turns cropping off. On a reverse finish it fades the corner-mask overlay out instead. On
 * both paths the scene's current transform ends with the target values given to the constructor.
 */
package app.ui;

import Y.ALAdapterS3S0100000_5;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;

import com.ss.android.ugc.aweme.creative.model.edit.EditImageInfo;
import com.ss.android.ugc.aweme.creative.model.edit.ImageTransformParams;
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;
import com.ss.android.ugc.aweme.creative.model.edit.SrcImageInfo;

public final class ImageCropAnimatorListener extends AnimatorListenerAdapter {
    /**
     * False commits the crop into the image data; true only fades the overlay.
     */
    public final boolean reverse;
    public final ImageCropScene sceneState;
    /**
     * When true, the committed values come from the current transform and the live ratio mode;
     * otherwise they come from the original transform and the stored ratio mode.
     */
    public final boolean fromCurrentTransform;
    public final float targetScale;
    public final float targetTransformX;
    public final float targetTransformY;

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        if (!this.reverse) {
            ImageCropScene imageCropScene = this.sceneState;
            if (imageCropScene.ratioForced) {
                // Fresh params object; scale, both offsets and rotation are all set below before
                // it is stored.
                ImageTransformParams imageTransformParams = new ImageTransformParams(1.0f, 0.0f, 0.0f, 0.0f, false, false);
                boolean useCurrentTransform = this.fromCurrentTransform;
                SingleImageData imageData = imageCropScene.imageData;
                float finalScale = 1.0f;
                EditImageInfo scaleInfo;
                Float initializeScaleValueNLE;
                float initialScale;
                // The image's initial scale falls back to 1 when any link in this chain is null;
                // baseScale is divided by it for the normalisation below.
                if (imageData != null && (scaleInfo = imageData.getEditImageInfo()) != null
                        && (initializeScaleValueNLE = scaleInfo.getInitializeScaleValueNLE()) != null) {
                    initialScale = initializeScaleValueNLE;
                } else {
                    initialScale = 1.0f;
                }
                float normalizedBaseScale = imageCropScene.baseScale / initialScale;
                float scale = imageCropScene.currentTransform.getScale();
                SingleImageData srcData = imageCropScene.imageData;
                if (srcData != null) {
                    SrcImageInfo srcImageInfo = srcData.getSrcImageInfo();
                    if (srcImageInfo != null) {
                        SingleImageData modeData = imageCropScene.imageData;
                        EditImageInfo modeInfo;
                        int ratioMode;
                        // A ratio mode of -1, a missing EditImageInfo or missing image data each
                        // fall back to the scene's default ratio mode.
                        if (modeData != null && (modeInfo = modeData.getEditImageInfo()) != null
                                && modeInfo.getRatioMode() == -1) {
                            ratioMode = imageCropScene.getDefaultRatioMode();
                        } else {
                            SingleImageData storedData = imageCropScene.imageData;
                            if (storedData != null) {
                                EditImageInfo storedInfo = storedData.getEditImageInfo();
                                if (storedInfo != null) {
                                    ratioMode = storedInfo.getRatioMode();
                                } else {
                                    ratioMode = imageCropScene.getDefaultRatioMode();
                                }
                            } else {
                                ratioMode = imageCropScene.getDefaultRatioMode();
                            }
                        }
                        float ratioScale;
                        // With fromCurrentTransform, the current scale and the live ratio mode are
                        // used; otherwise both the scale and the mode come from the original
                        // transform and the stored data.
                        if (useCurrentTransform) {
                            ratioScale = CropRatioHelper.scaleForRatio(srcImageInfo.getWidth(), srcImageInfo.getHeight(), imageCropScene.ratioMode);
                        } else {
                            scale = imageCropScene.originalTransform.getScale();
                            ratioScale = CropRatioHelper.scaleForRatio(srcImageInfo.getWidth(), srcImageInfo.getHeight(), ratioMode);
                        }
                        // For example, scale 2, baseScale 2, initial scale 1 and ratio scale 1
                        // give 2 / (2 × 1) = 1. Without source info the scale stays 1.
                        finalScale = scale / (normalizedBaseScale * ratioScale);
                    }
                }
                imageTransformParams.setScale(finalScale);
                float baseScaleX = imageCropScene.baseScale;
                float currentTransformX = imageCropScene.currentTransform.getTransformX();
                // Offsets are normalised by dividing by baseScale; X takes the current or the
                // original translation according to fromCurrentTransform.
                imageTransformParams.setTransformX((!useCurrentTransform ? imageCropScene.originalTransform.getTransformX() : currentTransformX) / baseScaleX);
                float baseScaleY = imageCropScene.baseScale;
                // Y first has the container shift removed, which is container height minus
                // containerOffset as a fraction of canvas height; for example, 1000, 800 and
                // canvas 2000 give 0.1.
                float containerShift = (imageCropScene.getContainerHeight() - imageCropScene.containerOffset) / CanvasMetrics.canvasHeight;
                imageTransformParams.setTransformY(((useCurrentTransform ? imageCropScene.currentTransform.getTransformY() : imageCropScene.originalTransform.getTransformY()) - containerShift) / baseScaleY);
                imageTransformParams.setRotation(imageCropScene.currentTransform.getRotation());
                SingleImageData singleImageData3 = imageCropScene.imageData;
                if (singleImageData3 != null) {
                    EditImageInfo transformInfo = singleImageData3.getEditImageInfo();
                    if (transformInfo != null) {
                        transformInfo.setCanvasTransformParams(imageTransformParams);
                    }
                }
                SingleImageData singleImageData4 = imageCropScene.imageData;
                if (singleImageData4 == null) {
                    // Unlike the optional updates around it, the scale and offset writes require
                    // image data and throw IllegalArgumentException when it is missing.
                    throw new IllegalArgumentException("Required value was null.");
                }
                // For example, an image wider than the canvas ratio spans the full canvas width,
                // say 1080, so scale 1 and source width 2160 give a scaleAfterCrop of 0.5.
                EditImageInfo editImageInfo = singleImageData4.getEditImageInfo();
                SingleImageData singleImageData5 = imageCropScene.imageData;
                if (singleImageData5 == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                // width the image covers on the canvas, scaled, per source pixel
                editImageInfo.setScaleAfterCrop((singleImageData5.getSrcImageInfo().getImageRatio() >= CanvasMetrics.canvasRatio
                        ? (Number) Integer.valueOf(CanvasMetrics.canvasWidth)
                        : Float.valueOf(CanvasMetrics.canvasHeight * singleImageData5.getSrcImageInfo().getImageRatio())).floatValue()
                        * imageTransformParams.getScale() / singleImageData5.getSrcImageInfo().getWidth());
                // Offsets are converted back to canvas pixels; Y is negated, so its sign is
                // opposite to transformY.
                editImageInfo.setOffsetX(imageTransformParams.getTransformX() * CanvasMetrics.canvasWidth);
                editImageInfo.setOffsetY(-imageTransformParams.getTransformY() * CanvasMetrics.canvasHeight);
                SingleImageData singleImageData6 = imageCropScene.imageData;
                if (singleImageData6 != null) {
                    // Extra and button rotation are reset to 0 after the current rotation has been
                    // copied into the canvas params above.
                    EditImageInfo extraRotationInfo = singleImageData6.getEditImageInfo();
                    if (extraRotationInfo != null) {
                        extraRotationInfo.setExtraRotation(0.0f);
                    }
                }
                SingleImageData singleImageData7 = imageCropScene.imageData;
                if (singleImageData7 != null) {
                    EditImageInfo buttonRotationInfo = singleImageData7.getEditImageInfo();
                    if (buttonRotationInfo != null) {
                        buttonRotationInfo.setButtonRotation(0.0f);
                    }
                }
                SingleImageData singleImageData8 = imageCropScene.imageData;
                EditImageInfo currentInfo;
                // The ratio fields are rewritten and the editor notified only when the scene's
                // ratio mode differs from the stored one, or when there is nothing stored to
                // compare.
                if (singleImageData8 == null || (currentInfo = singleImageData8.getEditImageInfo()) == null
                        || imageCropScene.ratioMode != currentInfo.getRatioMode()) {
                    SingleImageData singleImageData9 = imageCropScene.imageData;
                    if (singleImageData9 != null) {
                        EditImageInfo ratioInfo = singleImageData9.getEditImageInfo();
                        if (ratioInfo != null) {
                            ratioInfo.setRatioMode(imageCropScene.ratioMode);
                            AspectHelper.INSTANCE.getClass();
                            ratioInfo.setRatio(AspectHelper.ratioFromMode(imageCropScene.ratioMode));
                            int mode = imageCropScene.ratioMode;
                            // Full screen is set for mode 0, or for mode 4 when CanvasMetrics
                            // treats its ratio as full screen.
                            ratioInfo.setFullScreen(mode == 0 || (mode == 4 && CanvasMetrics.isFullScreenRatio(ratioInfo.getRatio())));
                        }
                    }
                    imageCropScene.getEditorApi().onRatioChanged();
                }
                PlaybackController2 playbackController2 = (PlaybackController2) imageCropScene.draftApiProperty.getValue(imageCropScene, ImageCropScene.delegates[2]);
                if (playbackController2 != null) {
                    playbackController2.setPlaying(false);
                }
            }
            // Cropping is turned off on every forward finish, whether or not the ratio was forced.
            this.sceneState.getEditorApi().setCropping(false);
        } else {
            CornerMaskCropView cornerMaskCropView = this.sceneState.cropOverlay;
            if (cornerMaskCropView != null) {
                // The overlay fades from half opacity to zero over 150 ms; the attached adapter is
                // given the overlay view.
                ObjectAnimator ofFloat = ObjectAnimator.ofFloat(cornerMaskCropView, "alpha", 0.5f, 0.0f);
                ofFloat.setDuration(150L);
                ofFloat.addListener(new ALAdapterS3S0100000_5(cornerMaskCropView, 23));
                ViewUtils5.startAnimator(ofFloat);
            }
            this.sceneState.getClass();
        }
        // This runs on both paths and after the commit above, so the commit reads the transform as
        // it was before these targets are written.
        ImageTransformParams imageTransformParams2 = this.sceneState.currentTransform;
        float scale = this.targetScale;
        float transformX = this.targetTransformX;
        float transformY = this.targetTransformY;
        imageTransformParams2.setScale(scale);
        imageTransformParams2.setTransformX(transformX);
        imageTransformParams2.setTransformY(transformY);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        // At start, the overlay, if there is one, gets visibility 0 (View.VISIBLE's value) before
        // any frame runs.
        CornerMaskCropView cornerMaskCropView = this.sceneState.cropOverlay;
        if (cornerMaskCropView != null) {
            ViewUtils5.setViewVisibility(0, cornerMaskCropView);
        }
    }

    public ImageCropAnimatorListener(boolean reverse, ImageCropScene imageCropScene, boolean fromCurrentTransform, float scale, float transformX, float transformY) {
        this.reverse = reverse;
        this.sceneState = imageCropScene;
        this.fromCurrentTransform = fromCurrentTransform;
        this.targetScale = scale;
        this.targetTransformX = transformX;
        this.targetTransformY = transformY;
    }
}
