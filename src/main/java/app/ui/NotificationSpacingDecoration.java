/*
 * Subclass of NoticeItem that only forwards its int constructor value to the superclass.
 */
package app.ui;

public final class NotificationSpacingDecoration extends NoticeItem {
    public NotificationSpacingDecoration(int value) {
        super(value);
    }
}
