/*
 * Function0 that reads the lazily built bdPriorityValue and returns it as a boxed Boolean.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BdTrackerPriorityGetter extends _0mlQ implements Function0 {
    public BdTrackerPriorityGetter() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ((Boolean)BdTrackerPriorityHolder.bdPriorityValue.getValue()).booleanValue();
    }
}
