/*
 * Exposes the capture stream, cast-state subject, player controller, video size and playing flag.
 */
package app.ui;

public interface LiveSurfaceProvider {
    CaptureEngine getLiveStream();

    BehaviorSubject2<CastStateValue> getCurrentState();

    ConnectionState2 getPlayerController();

    int getVideoWidth();

    int getVideoHeight();

    boolean isPlaying();
}
