/*
 * Tests the FLAG_FIRST bits of the cold boot flag word from ColdBootFlagsHolder2.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ColdBootFirstFlagProvider extends LambdaBase implements Function0<Boolean> {
    @Override
    public Boolean invoke() {
        // Comparing with the mask rather than zero demands all its bits; -1 passes any mask.
        return (ColdBootFlagsHolder2.getFlags() & ColdBootFlagConstants.FLAG_FIRST) == ColdBootFlagConstants.FLAG_FIRST;
    }

    public ColdBootFirstFlagProvider() {
        super(0);
    }
}
