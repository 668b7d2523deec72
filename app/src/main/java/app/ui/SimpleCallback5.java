/*
 * Defines a one-method callback whose onAction takes no arguments and returns nothing.
 */
package app.ui;

public interface SimpleCallback5 {
    void onAction();
}
