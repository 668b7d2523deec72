/*
 * A single callback that receives the new tab tag string when it changes.
 */
package app.ui;

public interface HomeTabListener {
    void onTabTagChanged(String tabTag);
}
