/*
 * Property reference object that reads the locateSuccessful field of a PoiSearchState, cast from
 * the untyped receiver passed to get.
 */
package app.ui;

// PoiSearchState.locateSuccessful property
public final class LocateSuccessfulProperty extends PropertyReferenceBase {
    public static final LocateSuccessfulProperty INSTANCE = new LocateSuccessfulProperty();

    public LocateSuccessfulProperty() {
        super(PoiSearchState.class, "locateSuccessful", "getLocateSuccessful()Ljava/lang/Boolean;", 0);
    }

    @Override
    public Object get(Object receiver) {
        // A receiver that is not a PoiSearchState fails with ClassCastException.
        return ((PoiSearchState) receiver).locateSuccessful;
    }
}
