/*
 * Callback that receives an integer status together with two string values.
 */
package app.ui;

public interface StatusCallback {
    void onStatus(int status, String first, String second);
}
