/*
 * Supplies a shared property reference that reads the mainTrackData field of a TrackTimeState.
 */
package app.ui;

/**
 * Property reference to {@code TrackTimeState.mainTrackData}.
 */
public final class MainTrackDataProperty extends PropertyReferenceBase {

    public static final MainTrackDataProperty INSTANCE = new MainTrackDataProperty();

    public MainTrackDataProperty() {
        // The base receives the owning class, the property name and a getter signature string.
        super(TrackTimeState.class, "mainTrackData",
                "getMainTrackData()Lcom/ss/android/"
                        + "ugc/gamora/editorpro/track/als/nlefetch/MainTrackData;", 0);
    }

    @Override
    public Object get(Object property) {
        // The argument is cast, so anything other than a TrackTimeState throws ClassCastException.
        TrackTimeState ts = (TrackTimeState) property;
        return ts.mainTrackData;
    }
}
