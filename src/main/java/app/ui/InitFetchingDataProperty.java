/*
 * Singleton property reference to GiftAnchorPanelRecordPageState.initFetchingData. get casts its
 * argument to that state class and returns the field, so any other type throws ClassCastException.
 */
package app.ui;

public final class InitFetchingDataProperty extends PropertyReferenceBase {
    public static final InitFetchingDataProperty INSTANCE = new InitFetchingDataProperty();

    public InitFetchingDataProperty() {
        super(GiftAnchorPanelRecordPageState.class, "initFetchingData", "getInitFetchingData()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((GiftAnchorPanelRecordPageState) obj).initFetchingData;
    }
}
