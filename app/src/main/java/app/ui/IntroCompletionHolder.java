/*
 * Holds a no-argument callback that returns Unit; it is set once in the constructor and cannot be
 * reassigned.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IntroCompletionHolder {
    public final Function0<Unit> callback;

    public IntroCompletionHolder(Function0<Unit> function0) {
        this.callback = function0;
    }
}
