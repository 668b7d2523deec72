/*
 * Deferred form of one SafRecreateMonitor report, built by SafRecreateMonitor.report for a
 * MainRootFragment. It holds the monitor, the fragment, the flag and both payloads unchanged, and
 * invoke passes them to the static reportRecreate.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SafRecreateTask extends Lambda implements Function0 {
    public final SafRecreateMonitor monitor;
    public final SafFragment fragment;
    public final int isRecreate;
    public final String payload1;
    public final String payload2;

    public SafRecreateTask(SafRecreateMonitor monitor, SafFragment fragment, int isRecreate, String payload1, String payload2) {
        super(0);
        this.monitor = monitor;
        this.fragment = fragment;
        this.isRecreate = isRecreate;
        this.payload1 = payload1;
        this.payload2 = payload2;
    }

    @Override
    public Object invoke() {
        SafRecreateMonitor safRecreateMonitor = this.monitor;
        SafFragment safFragment = this.fragment;
        int i = this.isRecreate;
        String str = this.payload1;
        String str2 = this.payload2;
        // Calling getClass throws NullPointerException if the monitor is null, even though the
        // static call below does not use it.
        safRecreateMonitor.getClass();
        SafRecreateMonitor.reportRecreate(safFragment, i, str, str2);
        return Unit.INSTANCE;
    }
}
