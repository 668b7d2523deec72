/*
 * Returns the isOtherFreInEffect flag of the resolved big-card config, boxed as a Boolean on each
 * call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class OtherFreInEffectProvider extends LambdaBase implements Function0 {
    public OtherFreInEffectProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(BigCardConfigHolder.getConfig().isOtherFreInEffect);
    }
}
