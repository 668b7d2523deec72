/*
 * Maps the captured boolean to ConvLoadState.sortMode, "count" when true and "none" when false,
 * with no "dot" case, then submits the shared state.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InboxSortModeUpdateTask extends Lambda implements Function0<Unit> {

    private final boolean enabled;

    public InboxSortModeUpdateTask(boolean sourceData) {
        super(0);
        this.enabled = sourceData;
    }

    public final Unit invoke() {
        ConvLoadState.sortMode = this.enabled ? "count" : "none";
        ConvLoadState.submitState(ConvLoadState.instance);
        return Unit.INSTANCE;
    }
}
