/*
 * Callback reporting a success or failure outcome, carrying no data.
 */
package app.ui;

public interface ResultCallback21 {
    void onFailed();
    void onSuccess();
}
