/*
 * Shared home tab type for the notification page, named notification_page.
 */
package app.ui;

public final class NotificationHomeTab extends HomeTabType {
    public static final NotificationHomeTab INSTANCE = new NotificationHomeTab();

    public NotificationHomeTab() {
        super("notification_page");
    }
}
