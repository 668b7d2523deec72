/*
 * Singleton property reference to GiftPageState.listData. get casts its argument to GiftPageState
 * and returns the field, so any other type throws ClassCastException.
 */
package app.ui;

public final class ListDataProperty extends PropertyReferenceBase {
    public static final ListDataProperty INSTANCE = new ListDataProperty();

    public ListDataProperty() {
        super(GiftPageState.class, "listData", "getListData()Lcom/bytedance/android/livesdk/gift/base/platform/business/panel/anchor/center/gift/center/GiftAnchorPanelGiftPageListData;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((GiftPageState) obj).listData;
    }
}
