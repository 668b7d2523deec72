/*
 * Tests the FLAG_COLD_BOOT bits of ColdBootFlagsHolder2's cold boot flag word.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ColdBootFlagProvider extends LambdaBase implements Function0<Boolean> {
    @Override
    public Boolean invoke() {
        // The result is true only if every FLAG_COLD_BOOT bit is set; -1 always passes.
        return (ColdBootFlagsHolder2.getFlags() & ColdBootFlagConstants.FLAG_COLD_BOOT) == ColdBootFlagConstants.FLAG_COLD_BOOT;
    }

    public ColdBootFlagProvider() {
        super(0);
    }
}
