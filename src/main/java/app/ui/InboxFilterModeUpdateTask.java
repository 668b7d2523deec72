/*
 * Sets ConvLoadState.filterMode from the captured count and dot flag, then passes the shared
 * instance to submitState.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InboxFilterModeUpdateTask extends Lambda implements Function0<Unit> {

    public InboxFilterModeUpdateTask(int count, boolean flag) {
        super(0);
        this.count = count;
        this.showDot = flag;
    }

    private final int count;
    private final boolean showDot;

    public final Unit invoke() {
        // A positive count wins, then showDot: count 0 with showDot true gives "dot", count 0 with
        // false gives "none", and a negative count falls through like 0.
        ConvLoadState.filterMode = this.count > 0 ? "count" : this.showDot ? "dot" : "none";
        ConvLoadState.submitState(ConvLoadState.instance);
        return Unit.INSTANCE;
    }
}
