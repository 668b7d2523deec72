/*
 * Lazily supplies the log text for a change to the INIT_DONE state, so the string is only built
 * when the logger asks for it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InitDoneStateMessage extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return "state to INIT_DONE";
    }

    public InitDoneStateMessage() {
        super(0);
    }
}
