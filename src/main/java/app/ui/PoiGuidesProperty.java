/*
 * Property reference that reads the poiGuides list of a PoiDetailGuidesState; get casts its
 * argument to that state type.
 */
package app.ui;

public final class PoiGuidesProperty extends StatePropertyReference {
    public static final PoiGuidesProperty INSTANCE = new PoiGuidesProperty();

    public PoiGuidesProperty() {
        super(PoiDetailGuidesState.class, "poiGuides", "getPoiGuides()Ljava/util/List;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((PoiDetailGuidesState) obj).poiGuides;
    }
}
