/*
 * Click callback that reports a seat modification popup event for the captured layout type and
 * position, ignoring its own argument.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayoutClickLogger extends Lambda implements Function1 {
    public final int $type;
    public final int $position;

    public LayoutClickLogger(int i, int i2) {
        super(1);
        this.$type = i;
        this.$position = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        // The type and position are fixed when the lambda is built, so every invocation reports
        // the same values.
        GuestSeatEventReporter.reportSeatModificationPopup(this.$type, this.$position, "normal", "click", "change");
        return Unit.INSTANCE;
    }
}
