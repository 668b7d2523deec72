/*
 * Function0 that returns the current activity-status config from ActivityStatusConfigHolder3 on
 * each invocation.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ActivityStatusConfigProvider extends LambdaBase implements Function0 {
    public ActivityStatusConfigProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return ActivityStatusConfigHolder3.getConfig();
    }
}
