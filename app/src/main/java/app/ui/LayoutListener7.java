/*
 * Callback contract told when a height changes and when something becomes hidden or visible.
 */
package app.ui;

public interface LayoutListener7 {
    void onHeightChanged();

    void onHidden();

    void onVisible();
}
