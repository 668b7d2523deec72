/*
 * Callback with one method that receives a tab action string and a tab tag.
 */
package app.ui;

public interface TabEventListener2 {
    void onTabEvent(String action, String tag);
}
