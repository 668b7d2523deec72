/*
 * Consumes app switch events and triggers the owning strategy's cache supply when the app goes to
 * the background.
 */
package app.ui;

public final class EnterBackgroundConsumer<T> implements Consumer2 {
    public final BackgroundSupplyStrategy strategy;

    public EnterBackgroundConsumer(BackgroundSupplyStrategy backgroundSupplyStrategy) {
        this.strategy = backgroundSupplyStrategy;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("BackgroundSupplyCacheStrategy@fb12.observeAppEnterBackground$1");
        // Each event is cast to BackgroundSwitchEvent, so an event of any other type throws
        // ClassCastException; foreground events are ignored.
        if (((BackgroundSwitchEvent) obj).isBackground) {
            BackgroundSupplyStrategy backgroundSupplyStrategy = this.strategy;
            backgroundSupplyStrategy.supplyIfNeeded();
        }
        TraceLogger.end("BackgroundSupplyCacheStrategy@fb12.observeAppEnterBackground$1");
    }
}
