/*
 * Kotlin zero-argument lambda that returns the constant string "checkResourceReady" each time it
 * is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CheckResourceReadyMessage extends Lambda implements Function0 {
    public static final int MESSAGE_ID = 0;

    static {
        // Builds one instance when the class loads and keeps no reference to it.
        new CheckResourceReadyMessage();
    }

    public CheckResourceReadyMessage() {
        // Arity 0 matches the Function0 contract.
        super(0);
    }

    @Override
    public final Object invoke() {
        return "checkResourceReady";
    }
}
