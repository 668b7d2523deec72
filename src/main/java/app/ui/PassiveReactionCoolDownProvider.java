/*
 * Returns the passiveReactionCoolDownTime of the big-card config that getConfig resolves on each
 * call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PassiveReactionCoolDownProvider extends LambdaBase implements Function0 {
    public PassiveReactionCoolDownProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return BigCardConfigHolder.getConfig().passiveReactionCoolDownTime;
    }
}
