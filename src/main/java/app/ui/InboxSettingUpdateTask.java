/*
 * Derives ConvLoadState.countMode from the captured settings, submits the shared state, then
 * launches DmUnreadReportCoroutine on a new main-dispatcher scope, so the launch follows the
 * submit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InboxSettingUpdateTask extends Lambda implements Function0<Unit> {

    private final boolean enabled;
    private final int count;
    private final boolean showDot;

    public InboxSettingUpdateTask(boolean enabled, int count, boolean showDot) {
        super(0);
        this.enabled = enabled;
        this.count = count;
        this.showDot = showDot;
    }

    public final Unit invoke() {
        // enabled false yields "invalid" regardless of count; otherwise count 2 gives "count",
        // count 0 with showDot gives "dot", and anything else gives "none".
        ConvLoadState.countMode = !this.enabled ? "invalid" : this.count > 0 ? "count" : this.showDot ? "dot" : "none";
        ConvLoadState.submitState(ConvLoadState.instance);
        CoroutineLauncher.launch(CoroutineScopeFactory2.create(CoroutineDispatchers.mainDispatcher), null, null, new DmUnreadReportCoroutine(null), 3);
        return Unit.INSTANCE;
    }
}
