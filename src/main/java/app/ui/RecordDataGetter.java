/*
 * Singleton property reference that reads recordData from a GiftAnchorPanelRecordPageState. Its
 * argument is cast, so passing any other type throws ClassCastException.
 */
package app.ui;

public final class RecordDataGetter extends PropertyReference {
    public static final RecordDataGetter INSTANCE = new RecordDataGetter();

    public RecordDataGetter() {
        super(GiftAnchorPanelRecordPageState.class, "recordData", "getRecordData()Lcom/bytedance/android/livesdk/gift/base/platform/business/panel/anchor/center/record/center/GiftAnchorPanelRecordPageRecordData;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((GiftAnchorPanelRecordPageState) obj).recordData;
    }
}
