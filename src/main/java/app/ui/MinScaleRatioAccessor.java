/*
 * Singleton property reference exposing TrackPanelState.minScaleRatio, a float according to the
 * getter signature ()F.
 */
package app.ui;

public final class MinScaleRatioAccessor extends PropertyReference {
    public static final MinScaleRatioAccessor INSTANCE = new MinScaleRatioAccessor();

    public MinScaleRatioAccessor() {
        super(TrackPanelState.class, "minScaleRatio", "getMinScaleRatio()F", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The float is autoboxed into a Float for the Object return.
        return ((TrackPanelState) obj).minScaleRatio;
    }
}
