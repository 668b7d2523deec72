/*
 * Sends the livesdk_game_live_create_room_result analytics event with the current user id as text,
 * a result flag, the error code and message, and the common parameters.
 */
package app.ui;

import com.bytedance.android.livesdk.userservice.UserService;

import webcast.api.game.CreateInfoResponse;

public final class GameLiveCreateTracker {

    public static CreateInfoResponse.ResponseData createInfo;

    public static void logCreateRoomResult(int errorCode, String errorMessage, boolean isFailed) {
        // Inverts the flag for the log: 1 on success, 0 when isFailed is true.
        int result = !isFailed ? 1 : 0;
        EventLogBuilder builder = LiveEventLog.create("livesdk_game_live_create_room_result");
        builder.putValue(String.valueOf(UserService.getInstance().user().getCurrentUserId()), "uid");
        builder.putValue(result, "result");
        builder.putValue(errorCode, "error_code");
        builder.putValue(errorMessage, "error_message");
        builder.addCommonParams();
        builder.send();
    }
}
