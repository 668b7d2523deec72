/*
 * Computes whether the lazily read profile version equals 1, which triggers that read on first
 * use; any other value, including the fallback 0, yields false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProfileVersionCheck extends Lambda implements Function0 {
    public ProfileVersionCheck() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(((Number) ProfileFlags.profileVersionLazy.getValue()).intValue() == 1);
    }
}
