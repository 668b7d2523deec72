/*
 * Callback for player errors: the player, a numeric code and the exception.
 */
package app.ui;

public interface PlayErrorListener {
    void onError(VideoPlayer4 player, int errorCode, Exception error);
}
