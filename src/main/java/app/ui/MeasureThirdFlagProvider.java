/*
 * Tests the FLAG_THIRD bits of the measure flag word held by FlagsHolder4.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class MeasureThirdFlagProvider extends LambdaBase implements Function0<Boolean> {
    @Override
    public Boolean invoke() {
        // All FLAG_THIRD bits must be set; a word of 0 fails any nonzero mask.
        return (FlagsHolder4.getFlags() & MeasureFlagConstants.FLAG_THIRD) == MeasureFlagConstants.FLAG_THIRD;
    }

    public MeasureThirdFlagProvider() {
        super(0);
    }
}
