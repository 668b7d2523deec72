package app.ui;

import X._18oh;

/**
 * Singleton for RecUserAfterAuthPopupState.showPopup, an AssemEvent. get casts its argument
 * without checking.
 */
public final class ShowPopupProperty extends _18oh {
    public static final ShowPopupProperty instance = new ShowPopupProperty();

    public ShowPopupProperty() {
        super(RecUserAfterAuthPopupState.class, "showPopup", "getShowPopup()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((RecUserAfterAuthPopupState) obj).getShowPopup();
    }
}
