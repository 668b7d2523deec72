/*
 * Callback for fake message status lookups, success and completion.
 */
package app.ui;

public interface FakeMessageStatusCallback {
    void onSuccess();
    
    String getStatus(FakeMsgParams message);
    
    void onComplete();
}
