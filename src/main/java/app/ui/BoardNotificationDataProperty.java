/*
 * Shared property reference to notificationData on GiftAnchorPanelRecordPageState. The constructor
 * records the owner class, property name and getter signature, and get casts its argument and
 * reads the field.
 */
package app.ui;

public final class BoardNotificationDataProperty extends StatePropertyReference {
    public static final BoardNotificationDataProperty INSTANCE = new BoardNotificationDataProperty();

    @Override
    public final Object get(Object obj) {
        return ((GiftAnchorPanelRecordPageState) obj).notificationData;
    }

    public BoardNotificationDataProperty() {
        super(GiftAnchorPanelRecordPageState.class, "notificationData", "getNotificationData()Lcom/bytedance/android/livesdk/gift/base/platform/business/panel/anchor/center/record/center/GiftAnchorPanelRecordPageNotificationData;", 0);
    }
}
