/*
 * Singleton property reference naming ViewState.guideLineVisible with its getter signature; get
 * casts the argument to ViewState and returns the boxed flag.
 */
package app.ui;

public final class GuideLineVisibleProperty extends PropertyReference {
    public static final GuideLineVisibleProperty INSTANCE = new GuideLineVisibleProperty();

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).guideLineVisible;
    }

    public GuideLineVisibleProperty() {
        super(ViewState.class, "guideLineVisible", "getGuideLineVisible()Z", 0);
    }
}
