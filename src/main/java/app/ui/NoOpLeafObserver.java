/*
 * LeafObserver that ignores every lifecycle event, so it stays active and never removes itself on
 * END.
 */
package app.ui;

public final class NoOpLeafObserver<T> extends LeafObserver<T> {

    public NoOpLeafObserver(LeafConsumer<T> consumer) {
        super(consumer);
    }

    @Override
    public final void onStateChanged(BannerPanelSetter setter, LeafLifecycleEvent event) {
    }
}
