/*
 * Single callback with no arguments and no result, fired through onEvent.
 */
package app.ui;

public interface SimpleCallback {
    void onEvent();
}
