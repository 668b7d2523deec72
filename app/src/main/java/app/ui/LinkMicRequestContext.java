/*
 * Exposes the identifying data and retry control of one link-mic request.
 */
package app.ui;

public interface LinkMicRequestContext {
    String getTag();

    void retry();

    int getRetryCount();

    String getChannelId();

    String getLinkMicId();

    String getRoomId();

    int getScene();

    String getUserId();
}
