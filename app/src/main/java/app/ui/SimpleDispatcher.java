/*
 * Single-method callback interface whose dispatch takes no arguments and returns nothing.
 */
package app.ui;

public interface SimpleDispatcher {
    void dispatch();
}
