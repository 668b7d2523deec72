/*
 * Declares a component contract to query, reset, lock, hide and show a view.
 */
package app.ui;

public interface SimpleToggleView extends ComponentMarker {
    boolean isEnabledNow();

    void reset();

    void lockView();

    void hide();

    void show();
}
