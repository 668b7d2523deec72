/*
 * PressableColorSpan2 whose click calls a two-string callback with the first and second values of
 * its LinkSpanPart; colours come from PressableColorSpan2, and the underline stays off.
 */
package app.ui;

import android.text.TextPaint;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CallbackSpan extends PressableColorSpan2 {
    public final Function2<String, String, Unit> callback;
    public final LinkSpanPart linkPart;

    public CallbackSpan(int normalColor, int pressedColor, Function2<? super String, ? super String, Unit> function2, LinkSpanPart linkSpanPart) {
        super(normalColor, pressedColor);
        // The wildcard-typed function is stored under the exact String type; since it only ever
        // receives Strings, the unchecked cast cannot fail when it is invoked.
        this.callback = (Function2<String, String, Unit>) function2;
        this.linkPart = linkSpanPart;
    }

    @Override
    public final void onClick(View view) {
        Function2<String, String, Unit> function2 = this.callback;
        LinkSpanPart linkSpanPart = this.linkPart;
        String str = linkSpanPart.first;
        String str2 = linkSpanPart.second;
        function2.invoke(str, str2);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(false);
    }
}
