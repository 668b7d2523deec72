/*
 * Holds the shared drawing settings for the lyrics views: paints, alignment and its matching
 * strategy, target width and display mode. New configs start centered, with three extra lines and
 * display mode 2. setAlignment keeps the strategy and every paint's text alignment in step.
 */
package app.ui;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public final class LyricsViewConfig {
    /**
     * Fallback width used by BaseLyricsView when the derived width is zero or less: 240dp
     * converted and truncated to a whole number.
     */
    public static final float defaultWidth = (int) DisplayUtils3.dpToPx(240.0F);
    public Paint.Align alignment;
    public AlignStrategy alignStrategy;
    public final Paint textPaint;
    public final Paint normalPaint;
    public final Paint alignPaint;
    /**
     * Layout width; 0 means unset, which lets BaseLyricsView derive it and makes LyricsView fall
     * back to the view width or defer layout.
     */
    public float viewWidth;

    public int displayMode;
    public final int extraLineCount;

    public final Paint extraLinePaint;


    public LyricsViewConfig() {
        Paint.Align align = Paint.Align.CENTER;
        this.alignment = align;
        this.extraLineCount = 3;
        this.alignStrategy = AlignStrategyFactory.create(align);

        normalPaint = new Paint();
        // The DST_OUT paint is built but not kept
        new Paint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        this.textPaint = new Paint();

        alignPaint = new Paint();

        extraLinePaint = new Paint();

        displayMode = 2;
    }

    public final void setAlignment(Paint.Align alignment, int extraLineCount) {
        this.alignment = alignment;
        // The strategy and all four paints are updated together, so drawing and highlight geometry
        // agree on the alignment.
        this.alignStrategy = AlignStrategyFactory.create(alignment);
        this.textPaint.setTextAlign(this.alignment);
        this.normalPaint.setTextAlign(this.alignment);
        this.alignPaint.setTextAlign(this.alignment);
        this.extraLinePaint.setTextAlign(this.alignment);
    }

}
