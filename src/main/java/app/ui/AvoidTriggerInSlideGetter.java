/*
 * Function0 that boxes the avoidTriggerInSlide field of DowngradeConfigHolder.getConfig() as a
 * Boolean on each call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AvoidTriggerInSlideGetter extends LambdaBase implements Function0 {

    public AvoidTriggerInSlideGetter() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(DowngradeConfigHolder.getConfig().avoidTriggerInSlide);
    }
}
