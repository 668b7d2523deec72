/*
 * Callback with two outcomes, success or failure, and neither carries data.
 */
package app.ui;

public interface ResultCallback13 {
    void onSuccess();
    void onFailure();
}
