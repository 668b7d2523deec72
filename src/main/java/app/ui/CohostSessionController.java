/*
 * Startable controller that opens a session from an id, link pipeline and message, and stops it.
 */
package app.ui;

public interface CohostSessionController extends CohostStartable {
    void startSession(long id, LinkRoomController pipeline, UserListChangedMessage message);

    void stop();
}
