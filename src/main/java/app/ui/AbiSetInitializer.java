/*
 * Lazy-value supplier that returns the ABI set from AppContextHolder13.getAbiSet().
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AbiSetInitializer extends ObjectRefBase implements Function0 {
    public AbiSetInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return AppContextHolder13.getAbiSet();
    }
}
