/*
 * Factory that ignores the event and always returns a new AltStrategy.
 */
package app.ui;

public final class AltStrategyFactory implements RechargeStrategyFactory {
    @Override // app.ui.RechargeStrategyFactory
    public final MarkerInterface2 create(Js2NativeEvent js2NativeEvent) {
        return new AltStrategy();
    }
}
