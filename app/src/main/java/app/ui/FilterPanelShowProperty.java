package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class FilterPanelShowProperty extends PropertyReference1Impl {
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
