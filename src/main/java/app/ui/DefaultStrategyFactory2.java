/*
 * Factory that ignores the event and always returns a new DefaultStrategy2.
 */
package app.ui;

public final class DefaultStrategyFactory2 implements RechargeStrategyFactory {
    @Override // app.ui.RechargeStrategyFactory
    public final MarkerInterface2 create(Js2NativeEvent js2NativeEvent) {
        return new DefaultStrategy2();
    }
}
