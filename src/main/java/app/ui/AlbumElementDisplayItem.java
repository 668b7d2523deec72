/*
 * Album image element: the constructor launches an ImageElementLoadJob in the given scope, and
 * draw2 paints either the icon drawable or the bitmap, as useIcon chooses. setSize stores the
 * size, then recomputes the inset destination rectangle, its rounded clip path, the center-crop
 * source rectangle and the icon bounds. The source rectangle is only computed when a bitmap is
 * present at that moment, so a bitmap set later keeps an empty source until the next layout pass.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.bytedance.tux.drawable.TuxIconDrawable;

import kotlin.Pair;
import kotlin.coroutines.Continuation;

public final class AlbumElementDisplayItem extends MixElementDisplayItem {
    /**
     * Copied from config.displayBackground; returned by isEnabled and picks the smaller 4/9 icon
     * size instead of 7/9.
     */
    public final boolean isWide;

    public final ContentType2 mediaType;
    
    public final PromptSource elementType;
    
    public TuxIconDrawable iconDrawable;
    public final Path clipPath = new Path();

    /**
     * When true, draw2 paints only iconDrawable; when false, only the bitmap, and nothing if it is
     * null.
     */
    public boolean useIcon;

    /**
     * Target area on the canvas, filled by updateLayout.
     */
    public final Rect destRect = new Rect();
    /**
     * Part of the bitmap copied into destRect; stays empty until updateLayout runs with a bitmap
     * set.
     */
    public final Rect srcRect = new Rect();

    public Bitmap bitmap;

    public AlbumElementDisplayItem(Context context, CoroutineContextHolder scope, String imageId, String imageUri, ElementDisplayViewConfig config) {
        super();
        this.isWide = config.displayBackground;

        // Launch job
        CoroutineLauncher6.launch(scope, null, null, new ImageElementLoadJob(this, imageUri, imageId, context, null), 3);
        this.mediaType = ContentType2.IMAGE;
        this.elementType = PromptSource.ALBUM;
    }

    @Override
    public boolean isEnabled() {
        return this.isWide;
    }

    /**
     * Holds nothing to release, so recycling does nothing and onRecycled is not called.
     */
    @Override
    public void recycle() {
    }

    @Override
    public Integer getLayerCount() {
        return null;
    }

    @Override
    public PromptSource getPromptSource() {
        return this.elementType;
    }

    @Override
    public ContentType2 getMediaType() {
        return this.mediaType;
    }

    @Override
    public void draw2(Canvas canvas) {
        if (useIcon) {
            TuxIconDrawable drawable = iconDrawable;
            if (drawable != null) {
                drawable.draw(canvas);
            }
        } else if (this.bitmap != null) {
            // Restoring in finally keeps the rounded clip from leaking into later drawing on the
            // same canvas, even if drawBitmap throws.
            int count = canvas.save();
            try {
                canvas.clipPath(this.clipPath);
                canvas.drawBitmap(this.bitmap, this.srcRect, this.destRect, null);
            } finally {
                canvas.restoreToCount(count);
            }
        }
    }

    public void updateLayout(int width, int height) {
         // Insets 6.5% on each side, truncated to ints: for 200x100 the rectangle is (13, 6, 187,
         // 93).
         this.destRect.set((int) (width * 0.065f), (int) (height * 0.065f), (int) (width * (1 - 0.065f)), (int) (height * (1 - 0.065f)));
         this.clipPath.reset();
         // Both corner radii are 15% of the full width, e.g. 30 for width 200, regardless of
         // height.
         this.clipPath.addRoundRect(new RectF(this.destRect), width * 0.15f, width * 0.15f, Path.Direction.CW);
         
         if (this.bitmap != null) {
             Bitmap bmp = this.bitmap;
             int bW = bmp.getWidth();
             int bH = bmp.getHeight();
             // The crop ratio uses the full item size, not destRect, and the source is
             // center-cropped to match it.
             float cropRatio = (float) width / (float) height;
             float bmpRatio = (float) bW / (float) bH;
             
             // Example: item 200x100 (ratio 2) and bitmap 400x400 (ratio 1) give h 200, sy 100,
             // source (0, 100, 400, 300).
             if (cropRatio > bmpRatio) {
                 // bitmap is too tall
                 float h = bW / cropRatio;
                 float sy = ((float) bH - h) / 2;
                 this.srcRect.set(0, (int) sy, bW, (int) (sy + h));
             } else {
                 // Bitmap wider than the item: item 100x200 (ratio 0.5) and bitmap 400x400 give w
                 // 200, sx 100, source (100, 0, 300, 400).
                 float w = bH * cropRatio;
                 float sx = ((float) bW - w) / 2;
                 this.srcRect.set((int) sx, 0, (int) (sx + w), bH);
             }
         }
    }

    @Override
    public void setSize(int w, int h) {
        // super runs first so width and height are current before updateIconBounds reads them.
        super.setSize(w, h);
        updateLayout(w, h);
        updateIconBounds();
    }

    // Centers the icon, sized relative to the current width.
    public final void updateIconBounds() {
        // Example: width 90, height 60 and isWide give size 40 and bounds (25, 10, 65, 50);
        // otherwise size is 70. An odd size loses one pixel to size / 2.
        int size = this.isWide ? (this.width * 4) / 9 : (this.width * 7) / 9;
        int x = this.width / 2;
        int y = this.height / 2;
        Drawable drawable = this.iconDrawable;
        if (drawable != null) {
            int i = size / 2;
            drawable.setBounds(x - i, y - i, x + i, y + i);
        }
    }

    @Override
    public Object resolveElement(Continuation<? super Pair<SelectedElementData, ? extends EntryPage>> continuation) {
        // Completes at once without suspending, with no selected element data and no entry page.
        return new Pair(null, null);
    }
}
