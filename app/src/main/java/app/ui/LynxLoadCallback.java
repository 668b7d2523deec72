/*
 * Callback contract that receives a Lynx load outcome as an error text plus a success flag.
 */
package app.ui;

public interface LynxLoadCallback {
    void onResult(String error, boolean success);
}
