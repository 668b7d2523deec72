package app.ui;

import X._18oh;

/**
 * Singleton for BottomState.showBackToTopBtn. Descriptor Z means boolean, returned boxed by get.
 */
public final class ShowBackToTopBtnProperty extends _18oh {
    public static final ShowBackToTopBtnProperty instance = new ShowBackToTopBtnProperty();

    public ShowBackToTopBtnProperty() {
        super(BottomState.class, "showBackToTopBtn", "getShowBackToTopBtn()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BottomState) obj).showBackToTopBtn;
    }
}
