/*
 * Renders the text as transparent cut-outs in a white pill that fills the view, and narrows every
 * character horizontally. onDraw paints the pill into an offscreen layer. The parent then draws
 * the text with a CLEAR transfer mode, so glyph pixels erase the pill. Restoring the layer
 * composites the result onto the canvas.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.bytedance.tux.input.TuxTextView;

public final class ScaledTextView extends TuxTextView {
    public final PorterDuffXfermode clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    public final Paint paint;
    public final RectF bounds;

    public ScaledTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        this.bounds = new RectF();
    }

    // Draws a white pill and cuts the text out of it.
    @Override
    public final void onDraw(Canvas canvas) {
        bounds.left = 0f;
        bounds.top = 0f;
        bounds.right = getWidth();
        bounds.bottom = getHeight();

        // The separate layer limits CLEAR to erasing the pill rather than whatever lies behind the
        // view.
        canvas.saveLayer(0f, 0f, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        // A corner radius of half the height makes both ends fully round.
        canvas.drawRoundRect(bounds, getHeight() / 2f, getHeight() / 2f, paint);
        // The mode stays set on the text paint after this call, so every later text draw by this
        // view clears as well.
        getPaint().setXfermode(clearMode);
        super.onDraw(canvas);
        canvas.restore();
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        if (text == null || text.length() == 0) {
            super.setText(text, type);
            return;
        }

        try {
            SpannableString spannableString = new SpannableString(text);
            int length = text.length();
            for (int i = 0; i < length; i++) {
                // Each character gets its own ScaleXSpan at 0.92 of normal width. A span that
                // fails to attach is skipped.
                ScaleXSpan scaleXSpan = new ScaleXSpan(0.92f);
                try {
                    spannableString.setSpan(scaleXSpan, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Throwable unused) {
                }
            }
            super.setText(spannableString, type);
        } catch (RuntimeException unused) {
            super.setText(text, type);
        }
    }
}
