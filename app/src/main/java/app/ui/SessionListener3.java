/*
 * Declares a no-argument callback named for the end of a session.
 */
package app.ui;

/**
 * 会话监听器
 */
public interface SessionListener3 {
    void onSessionEnd();
}
