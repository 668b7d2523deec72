/*
 * Tests the FLAG_THIRD bits of the cold boot flag word from ColdBootFlagsHolder2.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ColdBootThirdFlagProvider extends LambdaBase implements Function0<Boolean> {
    @Override
    public Boolean invoke() {
        // Only a word containing every FLAG_THIRD bit yields true; -1 passes any mask.
        return (ColdBootFlagsHolder2.getFlags() & ColdBootFlagConstants.FLAG_THIRD) == ColdBootFlagConstants.FLAG_THIRD;
    }

    public ColdBootThirdFlagProvider() {
        super(0);
    }
}
