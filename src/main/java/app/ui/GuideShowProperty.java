/*
 * Property reference that reads guideShow from a ManageTopicsContentState; get casts its argument
 * to that state class.
 */
package app.ui;

public final class GuideShowProperty extends StatePropertyReference {
    public static final GuideShowProperty INSTANCE = new GuideShowProperty();

    @Override
    public final Object get(Object obj) {
        return ((ManageTopicsContentState) obj).guideShow;
    }

    public GuideShowProperty() {
        super(ManageTopicsContentState.class, "guideShow", "getGuideShow()Ljava/lang/Boolean;", 0);
    }
}
