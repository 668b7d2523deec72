/*
 * Avatar view whose placeholder is a replay icon combined with a 64 dp rounded background.
 * updatePlaceholder rebuilds that layered drawable on every call, caches the first one, and
 * installs the drawable with center crop. A BitmapDrawable with a bitmap in placeholderDrawable
 * takes precedence. Detaching runs ViewCleaner.clean, and draw failures go through
 * BitmapCrashChecker before they propagate.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;
import com.bytedance.tux.drawable.TuxIconDrawable;
import com.ss.android.ugc.tiktok.lite.R;

public final class ReplayPlaceholderView extends AvatarView3 {
    public Drawable placeholderDrawable;

    public ReplayPlaceholderView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void updatePlaceholder() {
        super.updatePlaceholder();
        IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
        iconDrawableBuilder.iconRes = R.raw.icon_replay_fill;
        Integer valueOf = 32;
        // The icon is 32 dp square, converted to a whole pixel size and colored from a theme
        // attribute.
        iconDrawableBuilder.width = DimensionUtils2.toPixelSize(DpConverter2.dpToPx(valueOf));
        iconDrawableBuilder.height = DimensionUtils2.toPixelSize(DpConverter2.dpToPx(valueOf));
        iconDrawableBuilder.colorAttr = R.attr.a0t;
        TuxIconDrawable build = iconDrawableBuilder.build(getContext());
        GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
        gradientDrawableBuilder.defaultColor = ThemeAttrResolver2.resolveColor(R.attr.bv, getContext());
        // The 32 dp corner radius is half of the background's 64 dp side.
        gradientDrawableBuilder.cornerRadius = DpConverter2.dpToPx(valueOf);
        Integer valueOf2 = 64;
        gradientDrawableBuilder.width = DimensionUtils2.toPixelSize(DpConverter2.dpToPx(valueOf2));
        gradientDrawableBuilder.height = DimensionUtils2.toPixelSize(DpConverter2.dpToPx(valueOf2));
        LayerDrawable combineDrawables = RtlUtils4.combineDrawables(build, gradientDrawableBuilder.build(getContext()));
        // Caches only the first build. Later calls keep the cached drawable but still install the
        // fresh combination, unless the cached drawable is a BitmapDrawable that holds a bitmap.
        if (this.placeholderDrawable == null) {
            this.placeholderDrawable = combineDrawables;
        }
        Drawable drawable = this.placeholderDrawable;
        // combineDrawables returns a LayerDrawable, so only a drawable assigned from outside
        // reaches this branch; its bitmap is wrapped in a new BitmapDrawable that uses this view's
        // resources.
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null) {
                getHierarchy().setPlaceholderImage(new BitmapDrawable(getResources(), bitmap), ScaleType.CENTER_CROP);
                return;
            } else {
                getHierarchy().setPlaceholderImage(combineDrawables, ScaleType.CENTER_CROP);
                return;
            }
        } else {
            getHierarchy().setPlaceholderImage(combineDrawables, ScaleType.CENTER_CROP);
            return;
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ViewCleaner.clean(this);
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (RuntimeException e) {
            // Passes the exception and this view to BitmapCrashChecker, then rethrows so the draw
            // failure still propagates.
            BitmapCrashChecker.doCheck(e, this);
            throw e;
        }
    }
}
