/*
 * Completion callback that drops the owner's reference to its load job once the job finishes.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClearMainJob extends LambdaBase implements Function1 {

    public final GoldenHouseCache owner;

    @Override
    public final Object invoke(Object obj) {
        // Clearing the field lets the owner see that no load job is running.
        this.owner.loadJob = null;
        return Unit.INSTANCE;
    }

    public ClearMainJob(GoldenHouseCache goldenHouseCache) {
        super(1);
        this.owner = goldenHouseCache;
    }
}
