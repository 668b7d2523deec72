/*
 * Dims the whole view with a translucent fill except a centered square hole, and strokes a smaller
 * square frame inside that hole. Both paths are built on the first onDraw from the canvas size and
 * line width, then reused on every later draw.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.ss.android.ugc.aweme.app.R;

public final class CenterMaskView extends View {

    public final Path maskPath = new Path();

    public final Path framePath = new Path();

    public final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public int lineColor = -16711681;

    public float lineWidth = 1.0f;

    public int maskColor = 1157627904;

    public int viewWidth;

    public int viewHeight;

    /**
     * Set once the paths exist; nothing here clears it, so a later size change keeps the first
     * geometry.
     */
    public boolean pathsReady = false;

    /* Mask color with its alpha scaled to 60%. */
    private final int getMMaskColorLight() {
        int i = this.maskColor;
        // The unsigned shift reads alpha as 0 to 255 and the cast truncates, so alpha 255 becomes
        // 153 and 100 becomes 60; the RGB bits pass through unchanged.
        return ((int) (((double) (i >>> 24)) * 0.6d)) << 24 | (i & 0xffffff);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (!this.pathsReady) {
            if (canvas != null) {
                // Size comes from the canvas, not from layout; with a null canvas the previous
                // values, initially 0, are used.
                this.viewWidth = canvas.getWidth();
                this.viewHeight = canvas.getHeight();
            }
            // Both hole sides use this same value, so the hole is square; if it is 20 on a 200 by
            // 100 view, the hole spans x 90 to 110 and y 40 to 60.
            int insetX = DpConverter.round(this.lineWidth / ((float) 2));
            int insetY = DpConverter.round(this.lineWidth / ((float) 2));
            this.maskPath.reset();
            this.maskPath.moveTo(0.0f, 0.0f);
            this.maskPath.lineTo(0.0f, (float) this.viewHeight);
            this.maskPath.lineTo((float) this.viewWidth, (float) this.viewHeight);
            this.maskPath.lineTo((float) this.viewWidth, 0.0f);
            // The shift halves the leftover space with truncation, so an odd remainder puts the
            // hole one pixel nearer the left or top.
            float holeLeft = (float) ((this.viewWidth - insetX) >> 1);
            float holeWidth = (float) insetX;
            float holeRight = holeLeft + holeWidth;
            float holeTop = (float) ((this.viewHeight - insetY) >> 1);
            float holeHeight = (float) insetY;
            float holeBottom = holeTop + holeHeight;
            // EVEN_ODD leaves unfilled the area covered by both the outer rectangle and this inner
            // one, which is what cuts the hole.
            this.maskPath.setFillType(Path.FillType.EVEN_ODD);
            this.maskPath.moveTo(holeLeft, holeTop);
            this.maskPath.lineTo(holeRight, holeTop);
            this.maskPath.lineTo(holeRight, holeBottom);
            this.maskPath.lineTo(holeLeft, holeBottom);
            this.maskPath.close();
            this.framePath.reset();
            // The frame is the hole shrunk by 3 pixels per side, x 93 to 107 and y 43 to 57 in the
            // example above; a hole under 6 pixels wide makes right less than left.
            float frameLeft = ((float) ((this.viewWidth - insetX) >> 1)) + 3.0f;
            float frameRight = holeWidth + frameLeft + (-6.0f);
            float frameTop = ((float) ((this.viewHeight - insetY) >> 1)) + 3.0f;
            float frameBottom = holeHeight + frameTop + (-6.0f);
            this.framePath.setFillType(Path.FillType.EVEN_ODD);
            this.framePath.moveTo(frameLeft, frameTop);
            this.framePath.lineTo(frameRight, frameTop);
            this.framePath.lineTo(frameRight, frameBottom);
            this.framePath.lineTo(frameLeft, frameBottom);
            this.framePath.close();
            this.pathsReady = true;
        }
        if (this.pathsReady && canvas != null) {
            canvas.drawPath(this.maskPath, this.maskPaint);
            canvas.drawPath(this.framePath, this.linePaint);
        }
    }

    public CenterMaskView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.CenterMaskView);
        this.lineColor = obtainStyledAttributes.getColor(R.styleable.CenterMaskView_civLineColor, -16711681);
        this.lineWidth = obtainStyledAttributes.getDimension(R.styleable.CenterMaskView_civLineWidth, ((float) 1) / Resources.getSystem().getDisplayMetrics().density + 0.5f);
        this.maskColor = obtainStyledAttributes.getColor(R.styleable.CenterMaskView_civMaskColor, 1157627904);
        obtainStyledAttributes.recycle();
        // The paints copy the resolved values here, so assigning lineColor, lineWidth or maskColor
        // afterward does not change what is drawn.
        this.maskPaint.setColor(getMMaskColorLight());
        this.maskPaint.setStyle(Paint.Style.FILL);
        this.linePaint.setColor(this.lineColor);
        this.linePaint.setStrokeWidth(this.lineWidth);
        this.linePaint.setStyle(Paint.Style.STROKE);
    }
}
