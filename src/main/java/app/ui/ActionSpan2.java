/*
 * Connects two optional Kotlin callbacks to the debounced click and long-click hooks of its base
 * class. Each callback runs only when it is non-null. The text is drawn with the base styling but
 * without an underline.
 */
package app.ui;

import android.text.TextPaint;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionSpan2 extends DebouncedClickListener5 {
    public final Function0<Unit> clickAction;
    public final Function0<Unit> longClickAction;

    public ActionSpan2(Function0<Unit> clickAction, Function0<Unit> longClickAction) {
        this.clickAction = clickAction;
        this.longClickAction = longClickAction;
    }

    @Override
    public final void onDebouncedClick(View widget) {
        Function0<Unit> clickAction = this.clickAction;
        if (clickAction != null) {
            clickAction.invoke();
        }
    }

    @Override
    public final void updateDrawState(TextPaint tp) {
        super.updateDrawState(tp);
        // This runs after the base styling so that any underline set by super is turned off.
        tp.setUnderlineText(false);
    }

    @Override
    public final void performLongClick() {
        Function0<Unit> longClickAction = this.longClickAction;
        if (longClickAction != null) {
            longClickAction.invoke();
        }
    }
}
