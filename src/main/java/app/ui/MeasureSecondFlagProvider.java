/*
 * Tests the FLAG_SECOND bits of FlagsHolder4's measure flag word.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class MeasureSecondFlagProvider extends LambdaBase implements Function0<Boolean> {
    @Override
    public Boolean invoke() {
        // Equality with the mask demands all its bits; 0 fails any nonzero mask.
        return (FlagsHolder4.getFlags() & MeasureFlagConstants.FLAG_SECOND) == MeasureFlagConstants.FLAG_SECOND;
    }

    public MeasureSecondFlagProvider() {
        super(0);
    }
}
