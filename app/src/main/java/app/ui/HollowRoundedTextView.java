/*
 * Fills the view with a white rounded rectangle and then draws the inherited text with a CLEAR
 * transfer mode, leaving the glyph shapes transparent. Each onDraw resizes the shared bounds rect
 * to the current width and height before drawing.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.bytedance.tux.input.TuxTextView;

/**
 * 白色圆角底、文字镂空的文本控件（文字以 CLEAR 模式绘制）。
 */
public final class HollowRoundedTextView extends TuxTextView {
    public final Paint hollowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();
    public final PorterDuffXfermode clearMode;

    public HollowRoundedTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        hollowPaint.setColor(Color.WHITE);
        this.clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    }

    @Override
    public final void onDraw(Canvas c) {
        // Bounds are reset on every frame, so size changes need no extra handling.
        this.bounds.left = 0.0f;
        this.bounds.top = 0.0f;
        this.bounds.right = getWidth();
        this.bounds.bottom = getHeight();
        // Text is cleared inside a separate layer, so CLEAR removes only the white rect beneath
        // it.
        c.saveLayer(0.0f, 0.0f, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        // Both corner radii are DpConverter2.toPx of 2.
        Integer radius = 2;
        c.drawRoundRect(this.bounds, DpConverter2.toPx(radius), DpConverter2.toPx(radius), this.hollowPaint);
        // This is set after the white fill, so only the text drawn by super.onDraw uses CLEAR.
        getPaint().setXfermode(this.clearMode);
        super.onDraw(c);
        c.restore();
    }
}
