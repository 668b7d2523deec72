/*
 * Property reference for the locateSuccessful of PoiSearchState, with the same name, signature and
 * field read as LocateSuccessfulProperty but as a separate singleton.
 */
package app.ui;

// PoiSearchState.locateSuccessful property
public final class LocateSuccessfulStateProperty extends PropertyReferenceBase {
    public static final LocateSuccessfulStateProperty INSTANCE = new LocateSuccessfulStateProperty();

    public LocateSuccessfulStateProperty() {
        // The signature declares a boxed Boolean getter.
        super(PoiSearchState.class, "locateSuccessful", "getLocateSuccessful()Ljava/lang/Boolean;", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((PoiSearchState) receiver).locateSuccessful;
    }
}
