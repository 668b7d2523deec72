/*
 * Guard that always reports quick publish unavailable and silently drops the callback passed to
 * runAfterCheck.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoopQuickPublishGuard implements QuickPublishGuard {
    @Override
    public final boolean isAvailable() {
        return false;
    }

    @Override
    public final void runAfterCheck(Function0<Unit> function0) {
    }
}
