/*
 * Callback contract whose single method hands a boolean result back to its caller.
 */
package app.ui;

public interface BackPressHandler8 {
    boolean onBackPressed();
}
