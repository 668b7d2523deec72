/*
 * Lifecycle observer wrapping a consumer; once the setter's state is END it marks itself inactive
 * and removes itself from the setter's observers, whatever the event.
 */
package app.ui;

public class LeafObserver<T> implements LeafLifecycleObserver {
    public final LeafConsumer<T> source;
    public boolean active;

    public LeafObserver(LeafConsumer<T> consumer) {
        source = consumer;
        active = true;
    }

    @Override
    public void onStateChanged(BannerPanelSetter setter, LeafLifecycleEvent event) {
        if(setter.state == LeafState.END) {
            active = false;
            BannerPanelSetter.log("addObserver");
            setter.observers.remove(this);
        }
    }
}
