/*
 * Tests bit 2 of AwemeTypeChecker.playerFlagsLazy: 6 & 2 is 2, so true, and 5 & 2 is 0, so false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PlayerFlagTwoProvider extends LambdaBase implements Function0 {

    public PlayerFlagTwoProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        int opt = ((Number) AwemeTypeChecker.playerFlagsLazy.getValue()).intValue();
        return (opt & 2) == 2;
    }
}
