/*
 * Single-method callback that takes no arguments and returns nothing.
 */
package app.ui;

public interface Callback14 {

    void onEvent();
}
