/*
 * Clickable text span that runs a stored Kotlin callback when the span is clicked.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackClickableSpan extends ClickableSpan {
    public final Function0<Unit> callback;

    public CallbackClickableSpan(Function0<Unit> cb) {
        callback = cb;
    }

    @Override
    public final void onClick(View widget) {
        callback.invoke();
    }

    /**
     * Left empty so the text keeps its own look, without the link colour and underline that the
     * default ClickableSpan applies.
     */
    @Override
    public final void updateDrawState(TextPaint ds) {
    }
}
