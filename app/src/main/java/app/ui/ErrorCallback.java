/*
 * Callback interface that receives an error as two integers and a string.
 */
package app.ui;

public interface ErrorCallback {
    void onError(int what, int extra, String extra2);
}
