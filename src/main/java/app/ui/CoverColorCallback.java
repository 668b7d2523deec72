/*
 * Turns a finished bitmap load into either a resumed continuation or a recolored music sticker,
 * chosen by index. With index 0, context is a ResumeCallback that receives the bitmap, or null on
 * failure. With index 1, context is a MusicStickerView: main colors taken from the bitmap tint the
 * card background and the animation, and the bitmap becomes the cover. A failure shows a drawable
 * resource instead. Any other index defers to BitmapLoadCallback.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.fly_main_color.FlyMainColor;
import com.ss.android.ugc.aweme.tools.sticker.core.music.MusicStickerColor;
import com.ss.android.ugc.tiktok.lite.R;

public class CoverColorCallback extends BitmapLoadCallback {
    /**
     * Holds a ResumeCallback for index 0 or a MusicStickerView for index 1. The handlers cast it
     * without checking.
     */
    public Object context;
    public final int index;

    public static final void onCompleteContinuation(CoverColorCallback callback,
                                                    Bitmap bitmap)
    {
        // A null bitmap is passed on as is, so the continuation may receive null on both the
        // success and the failure path.
        ResumeCallback continuation = (ResumeCallback) callback.context;
        Result2.constructor_impl(bitmap);
        continuation.resumeWith(bitmap);
    }

    public static final void onCompleteCoverColor(CoverColorCallback callback,
                                                  Bitmap bitmap)
    {
        // Without a bitmap the view is left alone: no colors change and the cover keeps what it
        // showed before.
        if (bitmap == null) {
            return;
        }

        MusicStickerView musicStickerView = (MusicStickerView) callback.context;
        FlyMainColor flyMainColor = FlyMainColor.LIZ;

        // Primary color config
        MainColorConfig2 primaryConfig = flyMainColor.LIZ(new BitmapSource3(bitmap, null));
        primaryConfig.setChromaWeight(8.0F);
        primaryConfig.setBlendParams(0.0F, 0.12F, 0.3F, 0.6F, 0.0F);
        primaryConfig.setLightnessBias(8.0F);

        float[] hsv = new float[3];
        Integer primaryColorInt = primaryConfig.getColor();
        // If extraction yields no color, opaque black (0xFF000000) is used. Converting to HSV and
        // back with value forced to 0.3 keeps hue and saturation but darkens the color: pure red,
        // HSV(0, 1, 1), becomes HSV(0, 1, 0.3), roughly RGB(76, 0, 0).
        Color.colorToHSV(primaryColorInt != null ? primaryColorInt.intValue() : -16777216, hsv);
        Integer darkenedPrimary = Color.HSVToColor(new float[]{hsv[0], hsv[1], 0.3F});

        // Secondary color config
        MainColorConfig2 secondaryConfig = flyMainColor.LIZ(new BitmapSource3(bitmap, null));
        secondaryConfig.setChromaWeight(50.0F);
        secondaryConfig.setBlendParams(0.0F, 0.1F, 0.8F, 1.0F, 0.0F);
        Integer secondaryColorInt = secondaryConfig.getColor();
        // The second extraction, with a heavier chroma weight, supplies the accent. When it finds
        // nothing, the darkened primary is reused, so neither color passed on is null.
        Integer accentColor = secondaryColorInt != null ? secondaryColorInt : darkenedPrimary;

        MusicStickerColor stickerColor = new MusicStickerColor(darkenedPrimary, accentColor);

        // Apply background color
        Integer bgColor = stickerColor.getCardBgColor();
        // MusicStickerColor may return no card color, in which case the background is left as it
        // is.
        if (bgColor != null) {
            int backgroundColor = bgColor.intValue();
            View wrapper = musicStickerView.wrapper;
            Drawable background = wrapper != null ? wrapper.getBackground() : null;

            // Only a GradientDrawable background is recolored. Any other drawable type, or a
            // missing wrapper, keeps its current look.
            if (background instanceof GradientDrawable) {
                GradientDrawable gradientDrawable = (GradientDrawable) background;
                if (gradientDrawable != null) {
                    gradientDrawable.setColor(backgroundColor);
                    View wrapperView = musicStickerView.wrapper;
                    if (wrapperView != null) {
                        wrapperView.setBackground((Drawable)gradientDrawable);
                    }
                }
            }
        }

        // Apply wave animation color
        Integer waveColor = stickerColor.getWaveColor();
        if (waveColor != null) {
            int animColor = waveColor.intValue();
            AnimationView animation = musicStickerView.animation;
            if (animation != null) {
                // A new color callback is added on every successful load, using key path "**" and
                // the COLOR_FILTER property.
                AnimationKeyPath keyPath = new AnimationKeyPath("**");
                ColorValueCallback valueCallback = new ColorValueCallback(animColor);
                animation.addValueCallback(keyPath, ColorFilters.COLOR_FILTER, valueCallback);
            }
        }

        // Set cover image
        ImageView cover = ((MusicStickerView)callback.context).getCover();
        if (cover != null) {
            cover.setImageBitmap(bitmap);
        }
    }

    public static final void onFailedContinuation(CoverColorCallback callback,
                                                  Throwable throwable)
    {
        ResumeCallback continuation = (ResumeCallback) callback.context;
        Result2.constructor_impl(null);
        continuation.resumeWith(null);
    }

    public static final void onFailedCover(CoverColorCallback callback,
                                           Throwable throwable)
    {
        // On failure the cover shows the R.drawable.crt resource. Background and animation colors
        // stay unchanged.
        ImageView cover = ((MusicStickerView)callback.context).getCover();
        if (cover != null) {
            cover.setImageResource(R.drawable.crt);
        }
    }

    public CoverColorCallback(Object context, int position) {
        this.index = position;
        this.context = context;
    }

    @Override
    public final void onComplete(Bitmap bitmap) {
        switch(this.index) {
            default:
                super.onComplete(bitmap);
                return;
            case 0:
                onCompleteContinuation(this, bitmap);
                return;
            case 1:
                onCompleteCoverColor(this, bitmap);
                return;
        }
    }

    @Override
    public final void onFailed(Throwable throwable) {
        switch(this.index) {
            default:
                super.onFailed(throwable);
                return;
            case 0:
                onFailedContinuation(this, throwable);
                return;
            case 1:
                onFailedCover(this, throwable);
                return;
        }
    }
}
