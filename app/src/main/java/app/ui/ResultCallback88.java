/*
 * Declares a failure callback with no data and a success callback that carries a string.
 */
package app.ui;

public interface ResultCallback88 {
    void onFailed();

    void onSuccess(String str);
}
