package app.ui;

/**
 * Overwritten by both enter consumers, and only when a response has request info.
 */
public final class RoomEnterState {

    // Log id of the latest room enter response
    public static String logId = "";
}
