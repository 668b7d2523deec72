/*
 * Singleton accessor for EmptyStateWrapper.preloadedEvent, whose descriptor declares an Async
 * type; get casts the receiver and returns the stored Async.
 */
package app.ui;

public final class PreloadedEventProperty extends _18oh {
    public static final PreloadedEventProperty INSTANCE = new PreloadedEventProperty();
    public PreloadedEventProperty() {
        super(EmptyStateWrapper.class, "preloadedEvent", "getPreloadedEvent()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object instance) {
        return ((EmptyStateWrapper) instance).preloadedEvent;
    }
}
