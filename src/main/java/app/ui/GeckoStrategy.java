/*
 * Singleton strategy that reports the GECKO strategy level.
 */
package app.ui;

public final class GeckoStrategy extends BaseStrategy {
    public static final GeckoStrategy INSTANCE = new GeckoStrategy();

    @Override
    public final StrategyLevel getStrategyType() {
        return StrategyLevel.GECKO;
    }
}
