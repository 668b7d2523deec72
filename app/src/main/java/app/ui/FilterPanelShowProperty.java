package app.ui;

public final class FilterPanelShowProperty extends PropertyReference3 {
    public static final FilterPanelShowProperty INSTANCE = new FilterPanelShowProperty();

    @Override
    public Object get(Object obj) {
        // Boxes the filterPanelShow field; obj must be an EditSecondPageModel or the cast throws.
        return Boolean.valueOf(((EditSecondPageModel) obj).filterPanelShow);
    }

    public FilterPanelShowProperty() {
        super(EditSecondPageModel.class, "filterPanelShow", "getFilterPanelShow()Z", 0);
    }
}
