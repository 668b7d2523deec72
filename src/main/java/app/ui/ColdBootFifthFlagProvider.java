/*
 * Tests the FLAG_FIFTH bits of ColdBootFlagsHolder2's cold boot flag word.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ColdBootFifthFlagProvider extends LambdaBase implements Function0<Boolean> {
    @Override
    public Boolean invoke() {
        // Every mask bit must be set to pass; a word of -1 passes any mask.
        return (ColdBootFlagsHolder2.getFlags() & ColdBootFlagConstants.FLAG_FIFTH) == ColdBootFlagConstants.FLAG_FIFTH;
    }

    public ColdBootFifthFlagProvider() {
        super(0);
    }
}
