/*
 * Holds one comment session. Its session id and aweme id are fixed, while isValid stays mutable so
 * the session cache can invalidate it.
 */
package app.ui;

public final class CommentSessionState {

    public boolean isValid;
    public final String sessionId;
    public final String awemeId;

    public CommentSessionState(boolean isValid, String sessionId, String awemeId) {
        this.isValid = isValid;
        this.sessionId = sessionId;
        this.awemeId = awemeId;
    }
}
