/*
 * Function reference that forwards its single String argument to QuickActionHost.onEffectSelected
 * on the bound host.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EffectSelectedFunction extends FunctionReferenceBase implements Function1 {
    public EffectSelectedFunction(QuickActionHost quickActionHost) {
        super(1, quickActionHost, QuickActionHost.class, "onEffectSelected", "onEffectSelected(Ljava/lang/String;)V", 0);
    }

    @Override
    public Object invoke(Object effectId) {
        ((QuickActionHost) this.receiver).onEffectSelected((String) effectId);
        // Kotlin functions must return an object, so Unit.INSTANCE is returned after the void
        // call.
        return Unit.INSTANCE;
    }
}
