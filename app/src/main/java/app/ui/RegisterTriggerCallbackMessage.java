/*
 * Kotlin Function0 whose invoke always returns the fixed string about OutreachManager registering
 * a trigger callback.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RegisterTriggerCallbackMessage extends Lambda implements Function0 {
    public static final int ZERO = 0;

    static {
        new RegisterTriggerCallbackMessage();
    }

    public RegisterTriggerCallbackMessage() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "OutreachManager register trigger callback";
    }
}
