/*
 * Shared property reference for showBackToTopBtn on BottomState.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ShowBackToTopBtnProperty extends PropertyReference1Impl {
    public static final ShowBackToTopBtnProperty instance = new ShowBackToTopBtnProperty();

    public ShowBackToTopBtnProperty() {
        super(BottomState.class, "showBackToTopBtn", "getShowBackToTopBtn()Z", 0);
    }

    @Override
    public final Object get(Object bottomState) {
        // Reads the field directly; the descriptor declares a boolean getter.
        return ((BottomState) bottomState).showBackToTopBtn;
    }
}
