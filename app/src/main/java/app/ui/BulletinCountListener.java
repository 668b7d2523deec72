/*
 * Callback interface that is told of a new unread count as an int.
 */
package app.ui;

public interface BulletinCountListener {
    void onUnreadCountChanged(int count);
}
