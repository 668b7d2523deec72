/*
 * A property reference that reads a PoiMapState's orientation field. get casts its argument, so
 * any other type throws.
 */
package app.ui;

public final class PoiMapOrientationProperty extends PropertyRefBase {
    public static final PoiMapOrientationProperty INSTANCE = new PoiMapOrientationProperty();

    public final Object get(Object obj) {
        return ((PoiMapState) obj).orientation;
    }


    public PoiMapOrientationProperty() {
        super(PoiMapState.class, "orientation", "getOrientation()Ljava/lang/Integer;", 0);
    }
}
