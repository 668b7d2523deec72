/*
 * Tests the FLAG_SECOND bits of ColdBootFlagsHolder2's cold boot flag word.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ColdBootSecondFlagProvider extends LambdaBase implements Function0<Boolean> {
    @Override
    public Boolean invoke() {
        // All FLAG_SECOND bits must be set for true; a word of -1 passes any mask.
        return (ColdBootFlagsHolder2.getFlags() & ColdBootFlagConstants.FLAG_SECOND) == ColdBootFlagConstants.FLAG_SECOND;
    }

    public ColdBootSecondFlagProvider() {
        super(0);
    }
}
