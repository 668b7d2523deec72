/*
 * Callbacks that take a TrackLogContent for click, error, show and dismiss, and for named or
 * tracked events, on top of PlaybackSink.
 */
package app.ui;

public interface AdEventListener3 extends PlaybackSink {

    void onClick(TrackLogContent clickLog);
    void onError(TrackLogContent errorLog);

    void onShow(TrackLogContent showLog);

    void onDismiss(TrackLogContent dismissLog);

    void onEventWithName(String eventName, TrackLogContent eventLog);

    void onEventTrack(String trackEvent, TrackLogContent trackLog);
}
