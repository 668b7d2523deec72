/*
 * Calls the supplied function and forwards its result, with the boxed flag, to
 * ChatMessageUpdater.flagHandler.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FlagDispatcher {
    public static void dispatchFlag(Function0 function, boolean flag) {
        ChatMessageUpdater.flagHandler.invoke(function.invoke(), Boolean.valueOf(flag));
    }
}
