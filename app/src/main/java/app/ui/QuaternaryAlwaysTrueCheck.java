package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class QuaternaryAlwaysTrueCheck extends Lambda implements Function0 {
    public QuaternaryAlwaysTrueCheck() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Loads the flag value, but the result is always true.
        QuaternaryFeatureFlags.getFlags();
        // Every loaded value, including 0, yields true; only a throwing load differs.
        return 0 == 0;
    }
}
