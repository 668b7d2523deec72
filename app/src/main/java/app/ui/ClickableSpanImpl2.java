/*
 * Clickable text span drawn in a given color, optionally underlined, that runs a callback when
 * clicked and fades through a mutable alpha. The touch callbacks change alpha and push it onto
 * every aligned drawable span. updateDrawState applies it to the text paint on the next redraw.
 */
package app.ui;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickableSpanImpl2 extends BaseClickableSpan implements SpanTouchCallback {
    public final Function0<Unit> clickAction;
    public final int color;
    /**
     * Shared between the touch callbacks and updateDrawState; it starts at the color's own alpha.
     */
    public int alpha;
    public final boolean underline;

    public ClickableSpanImpl2(int color, boolean underline, Function0<Unit> clickAction) {
        this.clickAction = clickAction;
        this.color = color;
        this.underline = underline;
        this.alpha = Color.alpha(this.color);
    }

    @Override
    public final void onClick(View view) {
        if (clickAction != null) {
            clickAction.invoke();
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // Only the alpha is replaced; red, green and blue come from color. Underline is only
        // switched on, never forced off.
        textPaint.setColor(Color.argb(this.alpha, Color.red(this.color), Color.green(this.color), Color.blue(this.color)));
        if (this.underline) {
            textPaint.setUnderlineText(true);
        }
    }

    @Override
    public final void onPress(TextView textView, Spanned spanned, int i) {
        this.alpha = Color.alpha(this.color);
        applyAlphaToDrawables(spanned);
    }

    @Override
    public final void onRelease(TextView textView, Spanned spanned, int i) {
        // Scales the color's alpha by a factor; with alpha 255 and a factor of 0.5, the cast turns
        // 127.5 into 127.
        this.alpha = (int) (Color.alpha(this.color) * ViewTouchUtils.getPressedAlpha(textView.getContext()));
        applyAlphaToDrawables(spanned);
    }

    // Applies the current alpha to the drawables of all drawable spans in the text.
    public final void applyAlphaToDrawables(Spanned spanned) {
        // The range covers the whole text, so every aligned drawable span changes, not only those
        // under this span.
        AlignedDrawableSpan[] spans = spanned.getSpans(0, spanned.length(), AlignedDrawableSpan.class);
        for (AlignedDrawableSpan alignedDrawableSpan : spans) {
            Drawable drawable = alignedDrawableSpan.drawable;
            if (drawable != null) {
                drawable.setAlpha(this.alpha);
            }
        }
    }
}
