/*
 * Tests the FLAG_FOURTH bits of the cold boot flag word held by ColdBootFlagsHolder2.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ColdBootFourthFlagProvider extends LambdaBase implements Function0<Boolean> {
    @Override
    public Boolean invoke() {
        // Equality with the mask requires all its bits set; a word of -1 passes any mask.
        return (ColdBootFlagsHolder2.getFlags() & ColdBootFlagConstants.FLAG_FOURTH) == ColdBootFlagConstants.FLAG_FOURTH;
    }

    public ColdBootFourthFlagProvider() {
        super(0);
    }
}
