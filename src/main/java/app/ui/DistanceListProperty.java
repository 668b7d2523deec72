/*
 * Property reference to the distanceList field of PoiMapModeFilterState; the shared INSTANCE's get
 * returns that list from the cast receiver.
 */
package app.ui;

public final class DistanceListProperty extends PropertyReference {
    public static final DistanceListProperty INSTANCE = new DistanceListProperty();

    public DistanceListProperty() {
        super(PoiMapModeFilterState.class, "distanceList", "getDistanceList()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(final Object o) {
        return ((PoiMapModeFilterState)o).distanceList;
    }
}
