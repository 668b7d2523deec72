/*
 * Single-method callback interface whose onComplete takes no arguments and returns nothing.
 */
package app.ui;

public interface Callback10 {
    void onComplete();
}
