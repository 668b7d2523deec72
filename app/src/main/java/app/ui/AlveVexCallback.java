/*
 * Callback contract with one method per outcome: failure or success.
 */
package app.ui;

public interface AlveVexCallback {
    void onFailed();

    void onSuccess();
}
