/*
 * Callbacks for a playback's lifecycle: start, bounds, end, error, stop and cancel.
 */
package app.ui;

public interface PlaybackListener4 {
    void onBounds(float f, float f2, float f3, float f4);

    void onCancel();

    void onEnd(PlayActionExtraInfo extraInfo);

    void onError(PlayErrorInfo error);

    void onStart();

    void onStop();
}
