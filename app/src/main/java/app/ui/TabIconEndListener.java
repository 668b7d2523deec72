/*
 * Callback given the end key when a tab icon's display ends; TabIconEndEventJob invokes it.
 */
package app.ui;

public interface TabIconEndListener {
    void onTabIconEnd(String str);
}
