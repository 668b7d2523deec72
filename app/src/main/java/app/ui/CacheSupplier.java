package app.ui;

import kotlin.jvm.functions.Function0;

public final class CacheSupplier extends LambdaBase implements Function0 {

    @Override
    public final Object invoke() {
        // Calls isRtl on every invoke; nothing is stored between calls.
        return ResourceUtils4.isRtl();
    }

    public CacheSupplier() {
        super(0);
    }
}
