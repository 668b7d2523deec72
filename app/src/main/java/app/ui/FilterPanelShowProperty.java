package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class FilterPanelShowProperty extends PropertyReference1Impl {
    public static final FilterPanelShowProperty INSTANCE = new FilterPanelShowProperty();

    @Override
    public Object get(Object model) {
        // Boxes the filterPanelShow field; model must be an EditSecondPageModel or the cast throws.
        return Boolean.valueOf(((EditSecondPageModel) model).filterPanelShow);
    }

    public FilterPanelShowProperty() {
        super(EditSecondPageModel.class, "filterPanelShow", "getFilterPanelShow()Z", 0);
    }
}
