/*
 * A shared, stateless popup-show listener that hides the bubble each time a popup is displayed.
 */
package app.ui;

/**
 * 弹窗显示监听
 */
public final class ReminderShowListenerB implements PopupShowListener2 {

    public static final ReminderShowListenerB INSTANCE = new ReminderShowListenerB();

    @Override
    public void onShow() {
        BubbleController.hideBubble();
    }
}
