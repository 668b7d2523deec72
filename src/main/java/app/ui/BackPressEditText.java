/*
 * An edit text that reports the height of its content and can take the back key before the input
 * method sees it. measureContentHeight falls back to a fixed 44-unit height until there is text
 * and a layout. onKeyPreIme hands a released back press to the onBackPressedPreIme callback when
 * one is set.
 */
package app.ui;

import android.content.Context;
import android.text.Editable;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackPressEditText extends SearchEditText {
    public Function0<Unit> onBackPressedPreIme;

    /**
     * Null or empty text gives 44 passed through dpToPx and rounded to pixels. With no layout yet,
     * a positive measured height is used, otherwise the same 44 value.
     */
    public final int measureContentHeight() {
        Editable editable = EditTextReader.readText(this, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF384cWghZ6StZ5ba0yCqDphScXvDuEh3F56KRSb1gEIEDUQ3kx1JrmkXeu9P9F67AcXjFfglWCiboKimUXEvcZkixgg=", null));
        String content = editable != null ? editable.toString() : null;
        if (content == null) {
            content = "";
        }
        if (content.length() == 0) {
            return DimensionUtils2.roundToPx(DpConverter2.dpToPx(44));
        }
        Layout layout = getLayout();
        if (layout == null) {
            Integer measuredHeight = this.getMeasuredHeight();
            if (measuredHeight.intValue() > 0) {
                return measuredHeight;
            }
            return DimensionUtils2.roundToPx(DpConverter2.dpToPx(44));
        }
        // Every line is taken to be as tall as the first line: 50px lines, 3 lines and 10px of
        // padding on each side give 170.
        return (layout.getLineBottom(0) - layout.getLineTop(0)) * layout.getLineCount() + this.getPaddingTop() + this.getPaddingBottom();
    }

    @Override
    public final boolean onKeyPreIme(int i, KeyEvent keyEvent) {
        // Key code 4 is KEYCODE_BACK. With a callback set, both the down and the up event are
        // consumed, but only an up event (action 1) that is not canceled runs the callback.
        if (i == 4) {
            Function0<Unit> function0 = this.onBackPressedPreIme;
            if (function0 != null) {
                if (keyEvent
                        .getAction() == 1) {
                    if (!keyEvent.isCanceled()) {
                        function0.invoke();
                    }
                }
                return true;
            }
        }
        return super.onKeyPreIme(i, keyEvent);
    }

    public final Function0<Unit> getOnBackPressedPreIme() {
        return this.onBackPressedPreIme;
    }

    public final void setOnBackPressedPreIme(Function0<Unit> function0) {
        this.onBackPressedPreIme = function0;
    }

    public BackPressEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.x5);
    }
}
