/*
 * Supplies the video info, event reporting and player control adapters.
 */
package app.ui;

public interface PlayerPresenter2 {
    VideoInfoContract getInfoProvider();

    EventReporterContract getEventReporter();

    PlayerContract getPlayerController();
}
