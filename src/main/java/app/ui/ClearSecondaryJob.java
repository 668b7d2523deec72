/*
 * Completion callback that drops the owner's reference to its preload job once that job finishes,
 * leaving loadJob as it is.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClearSecondaryJob extends LambdaBase implements Function1 {

    public final GoldenHouseCache owner;

    @Override
    public final Object invoke(Object obj) {
        this.owner.preloadJob = null;
        return Unit.INSTANCE;
    }

    public ClearSecondaryJob(GoldenHouseCache goldenHouseCache) {
        super(1);
        this.owner = goldenHouseCache;
    }
}
