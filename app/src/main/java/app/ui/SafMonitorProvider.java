/*
 * Supplies a new SafRecreateMonitor bound to the activity given at construction each time invoke
 * is called.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class SafMonitorProvider extends Lambda implements Function0 {
    public final SafMainActivityBase activity;

    public SafMonitorProvider(SafMainActivityBase safMainActivityBase) {
        super(0);
        this.activity = safMainActivityBase;
    }

    @Override
    public final Object invoke() {
        return new SafRecreateMonitor(this.activity);
    }
}
