/*
 * Callback contract with one hook for a failed and one for a successful material apply.
 */
package app.ui;

public interface ApplyMaterialCallback {
    void onFail();

    void onSuccess();
}
