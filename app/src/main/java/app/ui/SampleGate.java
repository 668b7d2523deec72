/*
 * Zero-argument sampling check: internal builds always pass, and other builds pass when a fresh
 * SecureRandom float in [0, 1) is below 0.05, about one call in twenty.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import java.security.SecureRandom;

import kotlin.jvm.functions.Function0;

public final class SampleGate extends Lambda<Boolean> implements Function0<Boolean> {
    public SampleGate() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return OptimizerHelper.isInternalBuild() || new SecureRandom().nextFloat() < 0.05f;
    }
}
