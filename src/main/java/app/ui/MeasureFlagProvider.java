/*
 * Tests the FLAG_MEASURE bits of FlagsHolder4's measure flag word.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class MeasureFlagProvider  extends LambdaBase implements Function0<Boolean> {
    @Override
    public Boolean invoke() {
        // True only when all FLAG_MEASURE bits are set; a word of 0 fails any nonzero mask.
        return (FlagsHolder4.getFlags() & MeasureFlagConstants.FLAG_MEASURE) == MeasureFlagConstants.FLAG_MEASURE;
    }

    public MeasureFlagProvider() {
        super(0);
    }
}
