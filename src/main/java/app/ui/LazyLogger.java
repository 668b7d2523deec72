/*
 * A callback bridge that builds a log message only when logMessage runs, and runs dismiss
 * callbacks immediately.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LazyLogger implements SlashCallbackBridge {
    @Override
    public final void logMessage(String str, Function0<String> function0) {
        String message = function0.invoke();
        // A null message from the supplier is logged as an empty string.
        DebugLog.log(str, message == null ? "" : message);
    }

    @Override
    public final void onDismiss(Function0 function0) {
        function0.invoke();
    }
}
