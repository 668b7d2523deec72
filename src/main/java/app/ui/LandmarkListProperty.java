/*
 * Property reference to the landmarkList field of PoiMapModeFilterState; get casts the receiver
 * and returns the list without any null check.
 */
package app.ui;

public final class LandmarkListProperty extends PropertyReference {
    public static final LandmarkListProperty INSTANCE = new LandmarkListProperty();

    public LandmarkListProperty() {
        super(PoiMapModeFilterState.class, "landmarkList", "getLandmarkList()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(final Object o) {
        return ((PoiMapModeFilterState)o).landmarkList;
    }
}
