/*
 * Property reference that reads the effectPanelShow flag of an EditSecondPageModel and boxes it as
 * Boolean; ShowFlagBinder subscribes to it.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class EffectPanelShowProperty extends PropertyReference1Impl {
    public static final EffectPanelShowProperty INSTANCE = new EffectPanelShowProperty();

    @Override
    public final Object get(Object obj) {
        // The field is final, so repeated reads on one model always give the same value.
        return Boolean.valueOf(((EditSecondPageModel) obj).effectPanelShow);
    }

    public EffectPanelShowProperty() {
        super(EditSecondPageModel.class, "effectPanelShow", "getEffectPanelShow()Z", 0);
    }
}
