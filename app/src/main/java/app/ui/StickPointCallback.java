/*
 * Two-way outcome callback: onFailed carries no data, and onSuccess carries an integer result
 * code.
 */
package app.ui;

public interface StickPointCallback {

    public void onFailed();

    public void onSuccess(int resultCode);
}
