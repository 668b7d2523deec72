/*
 * Supplies a shared property reference that reads the maxTimeState field of a TrackTimeState.
 */
package app.ui;

/**
 * Property reference to {@code TrackTimeState.maxTimeState}.
 */
public final class MaxTimeStateProperty extends PropertyReferenceBase {

    public static final MaxTimeStateProperty INSTANCE = new MaxTimeStateProperty();

    public MaxTimeStateProperty() {
        // The base receives the owning class, the property name and a getter signature string.
        super(TrackTimeState.class, "maxTimeState",
                "getMaxTimeState()Lcom/ss/ugc/android/editor/track/data/TrackPanelTimeState;", 0);
    }

    @Override
    public Object get(Object property) {
        // The argument is cast, so passing another type throws ClassCastException.
        TrackTimeState ts = (TrackTimeState) property;
        return ts.maxTimeState;
    }
}
