/*
 * Card action that runs its callback as soon as the card is shown, despite the field name; hiding
 * does nothing.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissActionCallback implements CardAction {
    public final Function0<Unit> onDismiss;

    public DismissActionCallback(Function0<Unit> onDismiss) {
        this.onDismiss = onDismiss;
    }

    @Override
    public void onShow() {
        this.onDismiss.invoke();
    }

    @Override
    public void onHide() {
    }
}
