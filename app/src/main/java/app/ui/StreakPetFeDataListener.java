/*
 * Callbacks told after streak pet data is stored per conversation or user.
 */
package app.ui;

public interface StreakPetFeDataListener {
    void onConvLevelRecorded(String conversationId);

    void onUserLevelRecorded(String userId);
}
