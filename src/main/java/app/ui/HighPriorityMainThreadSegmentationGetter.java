/*
 * Function0 that boxes the highPriorityMainThreadSegmentationTime field of
 * DowngradeConfigHolder.getConfig() as a Long, read fresh on each call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class HighPriorityMainThreadSegmentationGetter extends LambdaBase implements Function0 {

    public HighPriorityMainThreadSegmentationGetter() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Long.valueOf(DowngradeConfigHolder.getConfig().highPriorityMainThreadSegmentationTime);
    }
}
