/*
 * Zero-argument function whose invoke always returns Boolean.FALSE. FeatureFlags144 wraps it as
 * masterFlag, which isMasterEnabled reads.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MasterDisabledFlagProvider extends Lambda implements Function0 {
    public MasterDisabledFlagProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
