/*
 * Singleton property reference that reads observeStoryStatus directly from a
 * SkylightToolbarIconBridgeState; the signature declares it as a kotlin Pair.
 */
package app.ui;

public final class ObserveStoryStatusProperty extends PropertyReference3 {
    public static final ObserveStoryStatusProperty INSTANCE = new ObserveStoryStatusProperty();

    @Override
    public final Object get(Object obj) {
        return ((SkylightToolbarIconBridgeState) obj).observeStoryStatus;
    }

    public ObserveStoryStatusProperty() {
        super(SkylightToolbarIconBridgeState.class, "observeStoryStatus", "getObserveStoryStatus()Lkotlin/Pair;", 0);
    }
}
