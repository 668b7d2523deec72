/*
 * Tests the lowest bit of AwemeTypeChecker.playerFlagsLazy, so odd values such as 3 give true and
 * 4 gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PlayerFlagOneProvider extends LambdaBase implements Function0 {

    public PlayerFlagOneProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        int opt = ((Number) AwemeTypeChecker.playerFlagsLazy.getValue()).intValue();
        return (opt & 1) == 1;
    }
}
