/*
 * Keeps the hint on one line, cut with an end ellipsis to fit the view's width. It also reports
 * height changes and paste actions through two optional callbacks. onSizeChanged fires the height
 * callback whenever the height changes. It re-fits the current hint whenever the width changes, so
 * a hint set before layout is measured again once a real width exists.
 */
package app.ui;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public class EllipsizingEditText extends SearchEditText {
    public EllipsizingEditText(Context context, AttributeSet attrs) {
        // Passes the app's default style attribute on to the three-argument constructor.
        this(context, attrs, R.attr.x5);
    }

    public EllipsizingEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Function0<Unit> onHeightChangedListener;
    public Function0<Unit> onPasteListener;

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (h != oldh) {
            Function0<Unit> listener = onHeightChangedListener;
            if (listener != null) {
                listener.invoke();
            }
        }
        if (w != oldw) {
            // Re-fits the hint against the new width.
            setHintTextWithEndEllipsize(getHint());
        }
    }

    @Override
    public final boolean onTextContextMenuItem(int id) {
        // Both paste variants notify the callback before the default handling does the paste.
        if (id == android.R.id.paste || id == android.R.id.pasteAsPlainText) {
            Function0<Unit> listener = onPasteListener;
            if (listener != null) {
                listener.invoke();
            }
        }
        // The framework result is always returned, so the paste still happens after the callback.
        return super.onTextContextMenuItem(id);
    }

    public final void setHintTextWithEndEllipsize(CharSequence sequence) {
        // A null or empty hint is set as given, with no measuring.
        if (sequence == null || sequence.length() == 0) {
            setHint(sequence);
            return;
        }
        // Before layout getWidth() is 0, so 80% of the screen width is used. For example, a 1080px
        // screen with 16px padding on each side gives 864 - 32 = 832.
        int availableWidth = (getWidth() > 0 ? getWidth() : (int) (getResources().getDisplayMetrics().widthPixels * 0.8f))
                - getPaddingLeft() - getPaddingRight();
        // Padding wider than the view would give a negative width, so it is clamped to 0.
        if (availableWidth < 0) {
            availableWidth = 0;
        }
        // Works on a copy, so the settings below never touch the view's own paint.
        TextPaint paint = new TextPaint(getPaint());
        paint.setTextSize(paint.getTextSize());
        paint.setTypeface(paint.getTypeface());
        paint.setAntiAlias(true);
        // Newlines become spaces, so the hint is measured and shown as a single line.
        String flatText = StringsKt.replace(sequence.toString(), "\n", " ", false);
        float measureText = paint.measureText(flatText);
        float maxWidth = (float) availableWidth;
        if (measureText > maxWidth) {
            setHint(TextUtils.ellipsize(flatText, paint, maxWidth, TextUtils.TruncateAt.END));
        } else {
            setHint(flatText);
        }
    }

    public final void setOnHeightChangedListener(Function0<Unit> listener) {
        this.onHeightChangedListener = listener;
    }

    public final void setOnPasteListener(Function0<Unit> listener) {
        this.onPasteListener = listener;
    }
}
