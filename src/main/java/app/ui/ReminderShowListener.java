/*
 * A shared, stateless popup-show listener that hides the bubble each time a popup is displayed.
 */
package app.ui;

/**
 * 弹窗显示监听
 */
public final class ReminderShowListener implements PopupShowListener2 {

    public static final ReminderShowListener INSTANCE = new ReminderShowListener();

    @Override
    public void onShow() {
        BubbleController.hideBubble();
    }
}
