/*
 * Native strategy registered as next_psp_native_strategy; its run finishes the strategy at once
 * and does nothing else.
 */
package app.ui;

public final class NextPspStrategy extends AvatarStrategyRunner {

    public final String name = "next_psp_native_strategy";

    public final String getName() {
        return this.name;
    }

    @Override
    public final void runStrategy(final NativeStrategyContext strategyContext) {
        AvatarStrategyRunner.finishStrategy(strategyContext);
    }
}
