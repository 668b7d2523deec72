/*
 * Draws a debug overlay over its bounds. The overlay has an outline, a translucent fill whose
 * colour shows how well the image size matches the size it is drawn at, and text lines for ID,
 * sizes, animation frames, scale type, load time and origin. The public fields are set from
 * outside and read on each draw; ImageLoadTimingListener writes elapsedMs and then invalidates.
 * onBoundsChange must run before draw, because it sets the text size, the line step and the start
 * point that draw uses.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class DebugInfoDrawable extends Drawable implements DebugInfoTarget {
    /**
     * Scratch objects reused on every draw to map the image rectangle through the scale type; they
     * carry nothing from one draw to the next.
     */
    public final Matrix matrix;
    public final Rect boundsRect;
    public final RectF boundsF;
    /**
     * Animation frame values; -1 means unknown, and the anim line appears only when animFirst is
     * above zero.
     */
    public int animFirst;
    public int animLast;
    /**
     * Shown in whole KiB by integer division: 1500 bytes shows as 1, and the default -1 shows as
     * 0.
     */
    public int byteSize;
    /**
     * Load time in milliseconds; -1 means not measured and hides the t: line.
     */
    public long elapsedMs;
    public final int gravity;
    public String idText;
    public int imageHeight;
    public int imageWidth;
    /**
     * Signed step added to textY after each line; it is negative with bottom gravity.
     */
    public int lineHeight;
    public String originText;
    public final Paint paint;
    public ScaleType scaleType;
    /**
     * Point where the first text line goes, recomputed on each bounds change; textX and textY are
     * a cursor reset from it at the start of each draw.
     */
    public int textStartX;
    public int textStartY;
    public int textX;
    public int textY;

    /**
     * Draws one formatted line at the cursor and moves the cursor by lineHeight, so the cursor
     * must be reset before the first line.
     */
    public final void drawLine(Canvas canvas, String format, Object... args) {
        canvas.drawText(ViewUtils5.format(format, args), textX, textY, paint);
        textY += lineHeight;
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2.0f);
        paint.setColor(-26624);
        canvas.drawRect(bounds.left, bounds.top, bounds.right, bounds.bottom, paint);
        paint.setStyle(Paint.Style.FILL);
        int width = imageWidth;
        int height = imageHeight;
        ScaleType scaleType = this.scaleType;
        // Starts from the full bounds; with a scale type, these are capped to the size the image
        // really covers, so empty space around a scaled image does not count as drawn area.
        int drawnWidth = getBounds().width();
        int drawnHeight = getBounds().height();
        // Overlay colour shows how closely the image size matches the drawn size
        int overlayColor = 1727284022;
        // Any unknown or zero size, such as the -1 defaults, keeps the default overlay colour.
        if (drawnWidth > 0 && drawnHeight > 0 && width > 0 && height > 0) {
            if (scaleType != null) {
                this.boundsRect.top = 0;
                this.boundsRect.left = 0;
                this.boundsRect.right = drawnWidth;
                this.boundsRect.bottom = drawnHeight;
                this.matrix.reset();
                // Fills matrix with the transform that places a width×height image into the drawn
                // rectangle; mapping the image rectangle through it gives the area the image
                // occupies.
                scaleType.getScaleMatrix(0.0f, 0.0f, width, height, this.boundsRect, this.matrix);
                this.boundsF.top = 0.0f;
                this.boundsF.left = 0.0f;
                this.boundsF.right = width;
                this.boundsF.bottom = height;
                this.matrix.mapRect(this.boundsF);
                drawnWidth = Math.min(drawnWidth, (int) this.boundsF.width());
                drawnHeight = Math.min(drawnHeight, (int) this.boundsF.height());
            }
            float w = drawnWidth;
            float tenPercentWidth = 0.1f * w;
            float h = drawnHeight;
            float tenPercentHeight = 0.1f * h;
            float halfWidth = 0.5f * w;
            float halfHeight = 0.5f * h;
            // Example without a scale type: bounds 200×200 and image 210×190 give diffs of 10 and
            // 10, both under 20, so the first colour is used; image 300×150 gives diffs of 100 and
            // 50, and 100 is not under the half-width of 100, so the default colour stays.
            float widthDiff = Math.abs(width - drawnWidth);
            float heightDiff = Math.abs(height - drawnHeight);
            if (widthDiff < tenPercentWidth && heightDiff < tenPercentHeight) {
                overlayColor = 1716301648;
            } else if (widthDiff < halfWidth && heightDiff < halfHeight) {
                overlayColor = 1728026624;
            }
        }
        paint.setColor(overlayColor);
        canvas.drawRect(bounds.left, bounds.top, bounds.right, bounds.bottom, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0.0f);
        paint.setColor(Color.WHITE);
        // Resets the cursor so that every draw lays out the lines from the same point; with bottom
        // gravity the ID line is lowest and later lines stack upwards.
        this.textX = this.textStartX;
        this.textY = this.textStartY;
        drawLine(canvas, "ID: %s", this.idText);
        drawLine(canvas, "D: %dx%d", bounds.width(), bounds.height());
        drawLine(canvas, "I: %dx%d", Integer.valueOf(this.imageWidth), Integer.valueOf(this.imageHeight));
        drawLine(canvas, "I: %d KiB", Integer.valueOf(this.byteSize / 1024));
        if (this.animFirst > 0) {
            drawLine(canvas, "anim: f %d, l %d", Integer.valueOf(this.animFirst), Integer.valueOf(this.animLast));
        }
        if (this.scaleType != null) {
            drawLine(canvas, "scale: %s", this.scaleType);
        }
        if (this.elapsedMs >= 0) {
            drawLine(canvas, "t: %d ms", Long.valueOf(this.elapsedMs));
        }
        if (this.originText != null) {
            drawLine(canvas, "origin: %s", this.originText);
        }
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        int textSize = Math.min(40, Math.max(10, Math.min(rect.width() / 8, rect.height() / 9)));
        paint.setTextSize(textSize);
        int lineStep = textSize + 8;
        this.lineHeight = lineStep;
        // With bottom gravity the lines are written upwards from the bottom edge
        if (this.gravity == 80) {
            this.lineHeight = -lineStep;
        }
        this.textStartX = rect.left + 10;
        // With top gravity, the first baseline sits 20 px below the top edge.
        this.textStartY = this.gravity == 80 ? rect.bottom - 10 : rect.top + 10 + 10;
    }

    /**
     * Alpha and colour filter requests are ignored; draw sets every paint colour itself.
     */
    @Override
    public final void setAlpha(int alpha) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    /**
     * Starts with bottom gravity and -1 for every unknown number, so before any data arrives it
     * shows ID none, -1 sizes and 0 KiB, and hides the anim, scale, t and origin lines.
     */
    public DebugInfoDrawable() {
        this.gravity = 80;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.matrix = new Matrix();
        this.boundsRect = new Rect();
        this.boundsF = new RectF();
        this.imageWidth = -1;
        this.imageHeight = -1;
        this.byteSize = -1;
        this.animFirst = -1;
        this.animLast = -1;
        this.idText = "none";
        invalidateSelf();
        this.elapsedMs = -1L;
        this.originText = null;
        invalidateSelf();
    }
}
