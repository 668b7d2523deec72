/*
 * Kotlin Function0 whose invoke returns the same fixed string about trigger initialisation on
 * every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InitTriggerMessage extends Lambda implements Function0 {
    public static final int ZERO = 0;

    static {
        new InitTriggerMessage();
    }

    public InitTriggerMessage() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "init Trigger";
    }
}
