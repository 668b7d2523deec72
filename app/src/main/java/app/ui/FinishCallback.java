/*
 * Reports how a page step ends: a result with a string, or cancellation.
 */
package app.ui;

public interface FinishCallback {
    void onResult(Object obj, String str);

    void onCancel();
}
