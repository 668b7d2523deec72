/*
 * Callback interface with one no-argument method, called when a tab changes.
 */
package app.ui;

public interface FriendsTabListener2 {
    void onTabChanged();
}
