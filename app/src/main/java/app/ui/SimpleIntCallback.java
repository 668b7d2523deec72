/*
 * Callback that delivers either an int result through onResult or a failure with no details.
 */
package app.ui;

public interface SimpleIntCallback {

    void onResult(int i);

    void onFailed();
}
