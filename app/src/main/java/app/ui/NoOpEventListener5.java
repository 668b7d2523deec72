/*
 * Implements SlashCallbackBridge with both callbacks empty, so dismiss and result calls and their
 * functions are ignored.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NoOpEventListener5 implements SlashCallbackBridge {
    @Override
    public final void onDismiss(Function0 function0) {
    }

    @Override
    public final void onResult(String str, Function0<String> function0) {
    }
}
