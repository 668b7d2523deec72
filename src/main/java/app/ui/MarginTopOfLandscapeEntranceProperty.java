/*
 * Implements a read-only Kotlin property reference that returns marginTopOfLandscapeEntrance from
 * a LandscapeEntranceModel through the static INSTANCE.
 */
package app.ui;

public final class MarginTopOfLandscapeEntranceProperty extends ReadOnlyPropertyRef {
    public static final MarginTopOfLandscapeEntranceProperty INSTANCE = new MarginTopOfLandscapeEntranceProperty();

    public MarginTopOfLandscapeEntranceProperty() {
        super(LandscapeEntranceModel.class, "marginTopOfLandscapeEntrance", "getMarginTopOfLandscapeEntrance()F", 0);
    }

    /**
     * Returns the float field boxed as an Object; a wrong receiver type throws ClassCastException.
     */
    @Override
    public final Object get(Object obj) {
        return ((LandscapeEntranceModel) obj).marginTopOfLandscapeEntrance;
    }
}
