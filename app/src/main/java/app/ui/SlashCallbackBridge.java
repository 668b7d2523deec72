/*
 * Declares a dismiss callback and a string result callback, each given a function.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public interface SlashCallbackBridge {
    void onDismiss(Function0 function0);

    void onResult(String str, Function0<String> function0);
}
