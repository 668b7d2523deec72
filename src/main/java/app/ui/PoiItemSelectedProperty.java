/*
 * Property reference that returns the poiItemSelected field of a PoiSearchState receiver; a
 * receiver of any other type throws on the cast.
 */
package app.ui;

// PoiSearchState.poiItemSelected property
public final class PoiItemSelectedProperty extends PropertyReferenceBase {
    public static final PoiItemSelectedProperty INSTANCE = new PoiItemSelectedProperty();

    public PoiItemSelectedProperty() {
        // The signature gives PoiData as the getter's return type.
        super(PoiSearchState.class, "poiItemSelected",
                "getPoiItemSelected()Lcom/ss/android/ugc/aweme/poi/PoiData;", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((PoiSearchState) receiver).poiItemSelected;
    }
}
