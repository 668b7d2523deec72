/*
 * Declares one no-argument, no-result callback for implementers to supply.
 */
package app.ui;

public interface BackPressHandler5 {

    void onBackPressed();
}
