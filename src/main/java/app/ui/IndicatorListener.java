/*
 * Callback receiving a selected Tab3 plus start and stop notifications.
 */
package app.ui;

public interface IndicatorListener {
    void onSelected(Tab3 tab);

    void onStart();

    void onStop();
}
