/*
 * Provides one INSTANCE that reads notificationData from a GiftAnchorPanelRecordPageState given to
 * get. Any other argument type fails with ClassCastException.
 */
package app.ui;

public final class BoardNotificationDataReference extends StatePropertyReference {
    public static final BoardNotificationDataReference INSTANCE = new BoardNotificationDataReference();

    @Override
    public final Object get(Object obj) {
        return ((GiftAnchorPanelRecordPageState) obj).notificationData;
    }

    public BoardNotificationDataReference() {
        super(GiftAnchorPanelRecordPageState.class, "notificationData", "getNotificationData()Lcom/bytedance/android/livesdk/gift/base/platform/business/panel/anchor/center/record/center/GiftAnchorPanelRecordPageNotificationData;", 0);
    }
}
