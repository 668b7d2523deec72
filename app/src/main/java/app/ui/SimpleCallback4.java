/*
 * Callback with a single void method that takes no arguments.
 */
package app.ui;

public interface SimpleCallback4 {
    void onCallback();
}
