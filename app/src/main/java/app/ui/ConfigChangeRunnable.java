/*
 * Runs a Kotlin Function0 between begin and end trace markers with the same label; a throwable
 * that SafeRunner.isHandled accepts is swallowed, and any other is rethrown.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfigChangeRunnable implements Runnable {
    public final Function0<Unit> action;

    @Override
    public final void run() {
        TraceLogger.begin("ConfigurationChangedManager@4c32.runOnMainThread$1");
        try {
            this.action.invoke();
        } catch (Throwable throwable) {
            if (!SafeRunner.isHandled(throwable)) {
                // Rethrowing here leaves the trace section without its end call.
                throw throwable;
            }
        }
        TraceLogger.end("ConfigurationChangedManager@4c32.runOnMainThread$1");
    }

    public ConfigChangeRunnable(Function0<Unit> action) {
        this.action = action;
    }
}
