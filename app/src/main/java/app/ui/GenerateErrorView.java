/*
 * Contract for a view that shows or hides a generation error per chat message id and returns that
 * message's pending info.
 */
package app.ui;

public interface GenerateErrorView extends ComponentMarker {
    void hideError(String chatMessageId);

    RoomPerfData getPendingInfo(String chatMessageId);

    void showError(String chatMessageId);
}
