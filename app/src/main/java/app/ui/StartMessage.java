/*
 * Kotlin Function0 whose invoke always returns the constant string "start." and takes no
 * arguments.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StartMessage extends Lambda implements Function0 {
    public static final int ZERO = 0;

    static {
        new StartMessage();
    }

    public StartMessage() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "start.";
    }
}
