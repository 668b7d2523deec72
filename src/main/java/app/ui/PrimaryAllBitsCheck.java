/*
 * True only when the primary flags equal exactly 4095 (bits 0–11). Both 4094 and 8191 give false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PrimaryAllBitsCheck extends LambdaBase implements Function0 {
    public PrimaryAllBitsCheck() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return PrimaryFeatureFlags.getFlags() == 4095;
    }
}
