package app.ui;

import kotlin.jvm.functions.Function0;

public final class ProfileVersionCheck extends LambdaBase implements Function0 {
    public ProfileVersionCheck() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // True only for version 1; the reader's fallback 0 gives false.
        return Boolean.valueOf(((Number) ProfileFlags.profileVersionLazy.getValue()).intValue() == 1);
    }
}
