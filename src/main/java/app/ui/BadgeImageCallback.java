/*
 * Finishes loading a badge image into a shared LevelListDrawable. On load, the drawable is cached
 * by image URI in SellingPointTextBuilder.imageCache. A non-null bitmap is then scaled and
 * installed as level 1, and the optional callback runs so the owner can refresh.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LevelListDrawable;

import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BadgeImageCallback extends BitmapLoadCallback {
    public final Image image;
    public final Function0<Unit> callback;
    public final LevelListDrawable levelDrawable;
    public final Context context;

    public BadgeImageCallback(Image image, Function0<Unit> function0, LevelListDrawable levelListDrawable, Context context) {
        this.image = image;
        this.callback = function0;
        this.levelDrawable = levelListDrawable;
        this.context = context;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        Image image = this.image;
        if (image != null) {
            String uri = image.getUri();
            if (uri != null) {
                // The cache entry is written before the bitmap null check, so a null bitmap still
                // caches the drawable without a level-1 image.
                SellingPointTextBuilder.imageCache.put(uri, this.levelDrawable);
            }
        }
        if (bitmap != null) {
            LevelListDrawable levelListDrawable = this.levelDrawable;
            Context context = this.context;
            // The bitmap is scaled to a 12 by 12 square, with sizes converted through DpConverter
            // and DimensionUtils, and inset 2 on the right, so it fills 14 in width.
            levelListDrawable.addLevel(1, 1, new InsetDrawable(new BitmapDrawable(context.getResources(), Bitmap.createScaledBitmap(bitmap, DimensionUtils.toPixels(DpConverter.toDpValue(Integer.valueOf(12))), DimensionUtils.toPixels(DpConverter.toDpValue(Integer.valueOf(12))), true)), 0, 0, DimensionUtils.toPixels(DpConverter.toDpValue(Integer.valueOf(2))), 0));
            // The bounds run from 0 to 14 across and from 2 to 14 down, giving a 14 by 12 box that
            // matches the inset image.
            levelListDrawable.setBounds(0, DimensionUtils.toPixels(DpConverter.toDpValue(Integer.valueOf(2))), DimensionUtils.toPixels(DpConverter.toDpValue(Integer.valueOf(14))), DimensionUtils.toPixels(DpConverter.toDpValue(Integer.valueOf(14))));
            // Level 1 selects the image just added for the range 1 to 1.
            levelListDrawable.setLevel(1);
        }
        Function0<Unit> function0 = this.callback;
        if (function0 != null) {
            // Runs whether or not a bitmap arrived.
            function0.invoke();
        }
    }

    /**
     * On failure nothing is cached and the callback is not run.
     */
    @Override
    public final void onFailed(Throwable e) {
    }
}
