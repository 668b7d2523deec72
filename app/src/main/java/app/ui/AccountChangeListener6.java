/*
 * Kotlin two-argument function that passes the string argument to the strategy center manager's
 * accountChange, but only when the first argument is true; it always returns Unit.
 */
package app.ui;

import com.tiktok.strategycenterengine.manager.TTMStrategyCenterManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class AccountChangeListener6 extends Lambda implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        String str = (String) obj2;
        if (booleanValue) {
            TTMStrategyCenterManager.accountChange(str);
        }
        return Unit.INSTANCE;
    }

    public AccountChangeListener6() {
        // Arity 2 matches the two arguments invoke takes.
        super(2);
    }
}
