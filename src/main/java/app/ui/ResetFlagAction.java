/*
 * Zero-argument function that makes the owning cache load, then clears its loading flag.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagAction extends LambdaBase implements Function0 {
    public final LazyListCache owner;

    public ResetFlagAction(LazyListCache cache) {
        super(0);
        this.owner = cache;
    }

    @Override
    public final Object invoke() {
        this.owner.ensureLoaded();
        // Runs only after ensureLoaded returns; if that throws, the flag stays set.
        this.owner.loading.set(false);
        return Unit.INSTANCE;
    }
}
