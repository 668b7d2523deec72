/*
 * Result callback that also receives one signal when a batch completes.
 */
package app.ui;

public interface CompletionResultCallback extends FakeMsgResultCallback {
    void onComplete();
}
