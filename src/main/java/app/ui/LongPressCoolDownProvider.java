/*
 * Returns the longPressDislikeCoolDownTime of the big-card config that getConfig resolves on each
 * call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LongPressCoolDownProvider extends LambdaBase implements Function0 {
    public LongPressCoolDownProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return BigCardConfigHolder.getConfig().longPressDislikeCoolDownTime;
    }
}
