/*
 * Zero-argument function that is true whenever MfPubAssemConfig.value differs from -1. For
 * example, -1 gives false and 1 gives true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConstantSourceMfPubAssemNotDefaultCheck extends Lambda implements Function0 {
    public ConstantSourceMfPubAssemNotDefaultCheck() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Boolean.valueOf(MfPubAssemConfig.value != -1);
    }
}
