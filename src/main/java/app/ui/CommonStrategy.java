/*
 * Singleton strategy that reports the COMMON level; ColdBootCallback installs it when its flag is
 * on.
 */
package app.ui;

public final class CommonStrategy extends BaseStrategy {
    public static final CommonStrategy INSTANCE = new CommonStrategy();

    @Override
    public final StrategyLevel getStrategyType() {
        return StrategyLevel.COMMON;
    }
}
