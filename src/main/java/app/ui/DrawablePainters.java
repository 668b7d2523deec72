/*
 * Builds remembered painters from Drawables and reports intrinsic sizes as one packed long. Its
 * lazily made Handler is the one DrawableCallback4 posts to.
 */
package app.ui;

import app.lambdas.HandlerLazyInitializer;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public final class DrawablePainters {
    public static final DeferredValue2 handler$delegate;

    static {
        handler$delegate = LazyDelegates.lazy(LazyMode.NONE, new HandlerLazyInitializer(10));
    }

    // Packs width and height as two float bits; falls back to the unspecified size
    public static final long intrinsicSize(Drawable drawable) {
        // Width fills the high 32 bits and height the low 32, each as raw float bits, with a mask
        // so the low half cannot sign-extend over the high; a 48 by 24 drawable packs the bits of
        // 48.0f then 24.0f. Android reports a negative size when there is none, which selects the
        // fallback.
        return drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0 ? (((long)Float.floatToRawIntBits(drawable.getIntrinsicWidth())) << 32 | (((long)Float.floatToRawIntBits(((float)drawable.getIntrinsicHeight()))) & 0xFFFFFFFFL)) : 9205357640488583168L;
    }

    public static final BadgeData rememberDrawablePainter(Drawable drawable, Composer composer) {
        composer.startReplaceableGroup(859108326);
        composer.startReplaceableGroup(5004770);
        boolean changed = composer.changed(drawable);
        Object rememberedValue = composer.rememberedValue();
        // Rebuilds only when the drawable changed or the slot is empty; otherwise the stored
        // painter is reused.
        if(changed || rememberedValue == ComposerCompanion.EMPTY) {
            if(drawable == null) {
                rememberedValue = EmptyPainter.INSTANCE;
            }
            else if(drawable instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
                rememberedValue = new BitmapPainter(new AvatarResult(bitmap));
            }
            else if(drawable instanceof ColorDrawable) {
                rememberedValue = new ColorPainter(ColorUtils5.fromInt(((ColorDrawable)drawable).getColor()));
            }
            else {
                // mutate keeps this painter's drawable state from being shared with other
                // drawables loaded from the same source.
                Drawable mutated = drawable.mutate();
                rememberedValue = new CellStyle3(mutated);
            }

            composer.updateRemembered(rememberedValue);
        }

        BadgeData painter = (BadgeData)rememberedValue;
        composer.endGroup();
        composer.endGroup();
        return painter;
    }
}
