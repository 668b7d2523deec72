/*
 * Tests bit 4 of AwemeTypeChecker.playerFlagsLazy: 5 gives true because 5 & 4 is 4, and 3 gives
 * false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PlayerFlagFourProvider extends LambdaBase implements Function0 {

    public PlayerFlagFourProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        int opt = ((Number) AwemeTypeChecker.playerFlagsLazy.getValue()).intValue();
        return (opt & 4) == 4;
    }
}
