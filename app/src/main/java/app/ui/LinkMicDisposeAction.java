/*
 * Deferred action that asks the manager's RTC controller to dispose, passing a fixed tag and the
 * force flag chosen at construction. It returns Unit so it fits a no-argument Kotlin function.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LinkMicDisposeAction extends Lambda implements Function0 {
    public final String disposeTag;
    public final boolean force;
    public final RustLinkerBiz manager;

    @Override
    public final Object invoke() {
        this.manager.getRtcController().dispose(this.disposeTag, this.force);
        return Unit.INSTANCE;
    }

    public LinkMicDisposeAction(RustLinkerBiz manager, boolean force) {
        super(0);
        this.manager = manager;
        this.disposeTag = "LinkMicManagerV2 dispose";
        this.force = force;
    }
}
