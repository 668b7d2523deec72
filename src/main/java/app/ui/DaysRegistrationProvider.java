/*
 * Returns the daysRegistration value of the currently resolved big-card config each time it is
 * invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DaysRegistrationProvider extends LambdaBase implements Function0 {
    public DaysRegistrationProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return BigCardConfigHolder.getConfig().daysRegistration;
    }
}
