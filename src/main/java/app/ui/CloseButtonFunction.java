/*
 * Zero-argument function bound to one BackComponent. Each invoke casts the stored receiver back,
 * calls onCloseButtonClick on it and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CloseButtonFunction extends FunctionReferenceBase implements Function0 {
    public CloseButtonFunction(final BackComponent backComponent) {
        super(0, backComponent, BackComponent.class, "onCloseButtonClick", "onCloseButtonClick()V", 0);
    }

    @Override
    public final Object invoke() {
        ((BackComponent) this.receiver).onCloseButtonClick();
        return Unit.INSTANCE;
    }
}
