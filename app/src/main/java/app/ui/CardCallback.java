/*
 * Declares one callback method that takes no arguments and returns nothing.
 */
package app.ui;

public interface CardCallback {
    void onCallback();
}
