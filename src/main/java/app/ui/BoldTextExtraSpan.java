/*
 * Clickable span for a text extra: clicks go to a callback, and drawing uses a given or link
 * color, dimmed while pressed, with a typeface whose style depends on the extra's bold flag.
 */
package app.ui;

import android.graphics.Color;
import android.text.TextPaint;
import android.view.View;

import com.ss.android.ugc.aweme.model.TextExtraStruct;

public final class BoldTextExtraSpan extends TextExtraSpanBase {
    public final BaseTuxTextView tuxTextView;
    public final TextExtraCallback callback;
    public final TextExtraStruct extra;
    public final int color;
    public final boolean bold;

    public BoldTextExtraSpan(BaseTuxTextView textView, TextExtraCallback callback, TextExtraStruct extra, int color) {
        super(textView);
        this.tuxTextView = textView;
        this.callback = callback;
        this.extra = extra;
        this.color = color;
        // The bold flag is read once here, so later changes to the extra do not change the drawn
        // typeface.
        this.bold = extra.isBoldText();
    }

    @Override
    public final void onClick(View view) {
        // Repeated clicks on the same view are dropped before the callback runs.
        if (ClickGuard.isRepeatedClick(view)) {
            return;
        }
        if (callback != null) {
            callback.onTextExtraClick(extra);
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        int color = this.color;
        // A color of 0 means none was given, so the paint's link color is used instead.
        if (color == 0) {
            color = textPaint.linkColor;
        }
        if (pressed) {
            float alpha = tuxTextView.pressedAlpha;
            // Only the alpha is scaled and rounded; for example, pressedAlpha 0.5 on an opaque
            // color gives round(127.5)=128.
            color = Color.argb(Math.round(alpha * Color.alpha(color)), Color.red(color), Color.green(color), Color.blue(color));
        }
        textPaint.setColor(color);
        tuxTextView.getClass();
        textPaint.setUnderlineText(false);
        TypefaceHelper typefaceHelper = new TypefaceHelper();
        // The two style codes differ only by the bold flag; a fresh helper is built on every draw.
        if (bold) {
            typefaceHelper.applyStyle(82);
        } else {
            typefaceHelper.applyStyle(81);
        }
        textPaint.setTypeface(typefaceHelper.getTypeface());
    }
}
