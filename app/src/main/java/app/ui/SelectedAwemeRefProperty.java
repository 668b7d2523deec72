package app.ui;

/**
 * Targets the same property as SelectedAwemeProperty, with a separate singleton instance. A
 * non-state argument throws ClassCastException.
 */
public final class SelectedAwemeRefProperty extends PropertyReference {
    public static final SelectedAwemeRefProperty INSTANCE = new SelectedAwemeRefProperty();

    public SelectedAwemeRefProperty() {
        super(LandscapeProfileListSelectState.class, "selectedAweme", "getSelectedAweme()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((LandscapeProfileListSelectState)obj).getSelectedAweme();
    }
}
