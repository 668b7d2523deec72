/*
 * Shared property reference for showPopup on RecUserAfterAuthPopupState.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ShowPopupProperty extends PropertyReference1Impl {
    public static final ShowPopupProperty instance = new ShowPopupProperty();

    public ShowPopupProperty() {
        super(RecUserAfterAuthPopupState.class, "showPopup", "getShowPopup()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object recUserAfterAuthPopupState) {
        // Casting requires a RecUserAfterAuthPopupState; null or other types throw instead of
        // returning a value.
        return ((RecUserAfterAuthPopupState) recUserAfterAuthPopupState).getShowPopup();
    }
}
