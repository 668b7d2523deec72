/*
 * Adapts a FlowSource to the NoticeboardSource interface. Observers are created over the source,
 * and listeners are wrapped before being registered with it.
 */
package app.ui;

public final class ObservableFlowAdapter<T> extends ActionSheetBuilder3 implements NoticeboardSource<T> {

    public final FlowSource<T> source;

    public ObservableFlowAdapter(FlowSourceBase flowSourceBase) {
        source = flowSourceBase;
    }

    @Override
    public final FlowObserver createObserver() {
        return new FlowObserver(source);
    }

    @Override
    public final void addListener(FlowListener flowListener) {
        // Wraps the listener in FlowListenerWrapper before handing it to the source's register.
        source.register(new FlowListenerWrapper<>(flowListener));
    }
}
