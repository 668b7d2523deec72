/*
 * Tests the FLAG_FOURTH bits of the measure flag word from FlagsHolder4.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class MeasureFourthFlagProvider extends LambdaBase implements Function0<Boolean> {
    @Override
    public Boolean invoke() {
        // Every mask bit must be present; a word of 0 fails any nonzero mask.
        return (FlagsHolder4.getFlags() & MeasureFlagConstants.FLAG_FOURTH) == MeasureFlagConstants.FLAG_FOURTH;
    }

    public MeasureFourthFlagProvider() {
        super(0);
    }
}
