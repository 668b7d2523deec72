/*
 * Single-method callback for back actions; handleBack reports a boolean outcome.
 */
package app.ui;

public interface BackHandler {
    boolean handleBack();
}
