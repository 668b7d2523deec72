package app.ui;

/**
 * Session state read by the bottom bar to choose its background.
 */
public interface SessionState4 {
    /**
     * Session 是否处于激活状态
     */
    boolean isActive();

    /**
     * Session ID
     */
    long getSessionId();
}
