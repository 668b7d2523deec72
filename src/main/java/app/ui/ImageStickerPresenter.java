/*
 * Supplies layout behaviour for multi-image params: rounded corners, scale-up from a crop scale, a
 * top-to-bottom gradient background and a layout scale factor. bindMultiImage and computeScale
 * share one test: a crop scale counts only when it is above 1. The component hands itself out as
 * both its delegate and its API component.
 */
package app.ui;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ss.android.ugc.aweme.creative.model.edit.StoryMultiImageParams;

public final class ImageStickerPresenter extends BaseComponent2 implements PhotoMultiImageDelegate {
    public static final int MAX_ITEMS = 8;

    public final DiContainer diContainer;
    /**
     * Always this instance; getDelegate and getApiComponent both return it.
     */
    public final PhotoMultiImageDelegate self;
    /**
     * 12 dp converted to pixels once at construction and reused by every corner-rounding method.
     */
    public final float cornerRadiusPx;

    public ImageStickerPresenter(@NonNull DiContainer di) {
        this.diContainer = di;
        this.self = this;
        this.cornerRadiusPx = DpConverter2.toPx(12.f);
    }

    /**
     * Returns the crop scale only when it exceeds 1, else null: 1.5 gives 1.5, while 1.0, 0.8 or a
     * missing scale give null.
     */
    @Nullable
    @Override
    public Float getRatio(@Nullable StoryMultiImageParams params) {
        Float scale = null;
        if (params != null) {
            Float cropScale = params.getCropScale();
            if (cropScale != null) {
                float value = cropScale;
                if (value > 1.0F) {
                    scale = value;
                }
            }
        }
        return scale;
    }

    /**
     * With a ratio, the view is fit-centered and scaled up on both axes by that ratio. Otherwise
     * both scales go back to 1, and resetImage leaves the scale type as it was.
     */
    @Override
    public void bindMultiImage(@NonNull ImageView imageView, @Nullable StoryMultiImageParams params) {
        Float ratio = getRatio(params);
        if (ratio != null) {
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ViewUtils5.applyScaleX(imageView, ratio);
            ViewUtils5.applyScaleY(imageView, ratio);
            return;
        }
        resetImage(imageView);
    }

    @Override
    public void resetImage(@NonNull ImageView imageView) {
        ViewUtils5.applyScaleX(imageView, 1.0F);
        ViewUtils5.applyScaleY(imageView, 1.0F);
    }

    @Override
    public int getImageCount() {
        return 4;
    }

    @Override
    public void layoutViews(@Nullable View primary, @Nullable View secondary, @Nullable View maskView) {
        CornerRadiusUtil.applyCornerRadius(primary, this.cornerRadiusPx);
        CornerRadiusUtil.applyCornerRadius(secondary, this.cornerRadiusPx);
        // A null view fails instanceof, so only a real CornerMaskCropView gets the radius.
        if (maskView instanceof CornerMaskCropView) {
            CornerMaskCropView cornerMaskCropView = (CornerMaskCropView) maskView;
            if (cornerMaskCropView != null) {
                cornerMaskCropView.setCornerRadius(this.cornerRadiusPx);
            }
        }
    }

    /**
     * Returns 0.5625 when a gradient start color is set or the crop scale exceeds 1, else the
     * given baseScale. For example, crop scale 1.2 gives 0.5625, while crop scale 1.0 with no
     * color gives baseScale.
     */
    @Override
    public float computeScale(float baseScale, @Nullable StoryMultiImageParams params) {
        float n = baseScale;
        if (params != null && params.getBgColorStart() != null) {
            n = 0.5625f;
        } else if (params != null) {
            Float cropScale = params.getCropScale();
            if (cropScale != null) {
                if (cropScale > 1.0F) {
                    n = 0.5625f;
                }
            }
        }
        return n;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void hideView(@Nullable View view) {
        // Despite the name, this only rounds the view's corners; its visibility is not changed.
        if (view != null) {
            CornerRadiusUtil.applyCornerRadius(view, this.cornerRadiusPx);
        }
    }

    @Override
    public void applyMultiImage(@NonNull ImageView imageView, @Nullable StoryMultiImageParams params) {
        // A gradient is set only when both start and end colors are present; otherwise the
        // background is left untouched.
        if (params != null) {
            Integer start = params.getBgColorStart();
            if (start != null) {
                Integer end = params.getBgColorEnd();
                if (end != null) {
                    imageView.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{start.intValue(), end.intValue()}));
                }
            }
        }
    }

    public PhotoMultiImageDelegate getDelegate() {
        return this.self;
    }

    @NonNull
    @Override
    public ComponentMarker getApiComponent() {
        return this.self;
    }

    @NonNull
    public final DiContainer getDiContainer() {
        return this.diContainer;
    }
}
