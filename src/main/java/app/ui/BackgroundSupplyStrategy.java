/*
 * Supply strategy that subscribes to app switch events and tries to top up the cache whenever the
 * app moves to the background.
 */
package app.ui;

public final class BackgroundSupplyStrategy extends CacheSupplyStrategy {
    public Disposable8 subscription;

    @Override
    public final StrategyType getType() {
        return StrategyType.ENTER_BACKGROUND;
    }

    @Override
    public final void start() {
        this.subscription = ActivityStack2.getInstance().getEvents().subscribe(new EnterBackgroundConsumer<>(this));
    }

    @Override
    public final void stop() {
        Disposable8 disposable8 = this.subscription;
        if (disposable8 != null) {
            disposable8.dispose();
        }
        // Clearing the field after dispose makes a second stop do nothing.
        this.subscription = null;
    }
}
