/*
 * Tests the FLAG_FIRST bits of FlagsHolder4's measure flag word.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class MeasureFirstFlagProvider extends LambdaBase implements Function0<Boolean> {
    @Override
    public Boolean invoke() {
        // Requires every mask bit; a word of 0 fails any nonzero mask.
        return (FlagsHolder4.getFlags() & MeasureFlagConstants.FLAG_FIRST) == MeasureFlagConstants.FLAG_FIRST;
    }

    public MeasureFirstFlagProvider() {
        super(0);
    }
}
