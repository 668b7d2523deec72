/*
 * Returns the config's firstVideoTriggerTimeout as a Long when it is positive. Zero or a negative
 * value falls back to 15000; for example, -1 gives 15000.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FirstVideoTriggerTimeoutLoader extends LambdaBase implements Function0 {

    public FirstVideoTriggerTimeoutLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Long.valueOf(DowngradeConfigHolder.getConfig().firstVideoTriggerTimeout > 0L ? DowngradeConfigHolder.getConfig().firstVideoTriggerTimeout : 15000L);
    }
}
