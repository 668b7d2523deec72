/*
 * Property reference that reads the guideTitle field of a PoiDetailGuidesState; get casts its
 * argument, so it must be that state type.
 */
package app.ui;

public final class GuideTitleProperty extends StatePropertyReference {
    public static final GuideTitleProperty INSTANCE = new GuideTitleProperty();

    public GuideTitleProperty() {
        // Passes the owner class, the property name, its JVM getter signature and the flag 0.
        super(PoiDetailGuidesState.class, "guideTitle", "getGuideTitle()Ljava/lang/String;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((PoiDetailGuidesState) obj).guideTitle;
    }
}
