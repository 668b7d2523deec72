/*
 * Declares writing callbacks for a retry, and for an error that has a code, a state message and an
 * action.
 */
package app.ui;

public interface AILiveWritingListener extends ComponentMarker {
    void onError(Integer errorCode, String stateMsg, String action);

    void onRetry();
}
