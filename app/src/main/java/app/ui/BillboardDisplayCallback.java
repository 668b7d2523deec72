/*
 * Contract for learning whether a billboard display attempt succeeded or failed, with a failure
 * message.
 */
package app.ui;

public interface BillboardDisplayCallback {
    void onFailure(String str);

    void onSuccess();
}
