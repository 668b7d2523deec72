/*
 * Decides what happens when a game-guess tip of a given type is acted on in a live room. Every
 * handled case dismisses the "tips" cover and opens the guess management page with an
 * "open_page_time" timestamp. The cases differ in the source label they pass, in whether they set
 * the guess service's message type, and in any extra page parameters. The guess service is found
 * through the ComponentHolder kept in the data channel. The suggest-toast case also builds
 * result-popup parameters from the service's stored toast message and logs a click event. Other
 * tip types do nothing.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdk.model.message.GameGuessToastMessage;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class GameGuessTipHandler {

    public static void handleTip(TipMessageType tipMessageType, DataChannel dataChannel, CoverViewState coverViewState) {
        switch (tipMessageType) {
            case LIVE_TIP_GAME_GUESS_RESULT_NOTIFY: {
                ComponentHolder componentHolder = (ComponentHolder) dataChannel.cd0(SettingsPayloadState.class);
                // Same lookup as ChannelComponentUtil.getComponent, written inline; a missing
                // holder or a missing service both give null.
                GuessService guessService = componentHolder != null ? componentHolder.getComponent(GuessService.class) : null;
                if (guessService != null) {
                    // Stores the enum's ordinal, not the constant. Here it is set before the cover
                    // is dismissed and the page is opened.
                    guessService.setGuessMessageType(GuessMessageType.GUESS_MSG_GUESS_RESULT.ordinal());
                }
                coverViewState.dismissCover("tips", false, false);
                HashMap<String, String> map = new LinkedHashMap<>();
                map.put("open_page_time", String.valueOf(System.currentTimeMillis()));
                GuessBroadcastManager.openGuessManagePage("float_tips", map, dataChannel, coverViewState.getContext());
                return;
            }
            // These three types share one path: the service is not touched and the source label is
            // "float_tips".
            case LIVE_TIP_GAME_GUESS_MODERATOR_NOTIFY:
            case LIVE_TIP_GAME_GUESS_NOTIFY:
            case LIVE_TIP_GAME_AUDIT_STATUS_MESSAGE: {
                coverViewState.dismissCover("tips", false, false);
                HashMap<String, String> map = new LinkedHashMap<>();
                map.put("open_page_time", String.valueOf(System.currentTimeMillis()));
                GuessBroadcastManager.openGuessManagePage("float_tips", map, dataChannel, coverViewState.getContext());
                return;
            }
            // Unlike the result-notify case, this one sets the message type after the page is
            // opened. A missing service falls through to break, which only leaves the method.
            case LIVE_TIP_GAME_GUESS_USER_REQ_MESSAGE: {
                coverViewState.dismissCover("tips", false, false);
                HashMap<String, String> map = new LinkedHashMap<>();
                map.put("open_page_time", String.valueOf(System.currentTimeMillis()));
                GuessBroadcastManager.openGuessManagePage("audience_request", map, dataChannel, coverViewState.getContext());
                GuessService guessService = ChannelComponentUtil.getComponent(dataChannel, GuessService.class);
                if (guessService != null) {
                    guessService.setGuessMessageType(GuessMessageType.GUESS_MSG_REQ_GUESS.ordinal());
                    return;
                }
                break;
            }
            case LIVE_TIP_GAME_GUESS_TOAST_MESSAGE_SUGGEST: {
                coverViewState.dismissCover("tips", false, false);
                Room room = (Room) dataChannel.cd0(RoomChannel.class);
                // roundId stays empty unless an option index is present and the toast message
                // carries a round id.
                String roundId = "";
                String idStr;
                // A missing room and a room with no id string both yield an empty room id for the
                // event.
                if (room == null || (idStr = room.getIdStr()) == null) {
                    idStr = "";
                }
                // The current user's id is logged as the anchor id.
                long currentUserId = UserService.getInstance().user().getCurrentUserId();
                GuessService guessService = ChannelComponentUtil.getComponent(dataChannel, GuessService.class);
                GameGuessToastMessage message;
                String showOptionIdxStr;
                // Every missing link (no service, no message, or a null field) collapses to an
                // empty showOptionIdxStr, so the later checks never see null.
                if (guessService != null) {
                    message = guessService.getGuessToastMessage();
                    if (message != null) {
                        showOptionIdxStr = message.showOptionIdxStr;
                        if (showOptionIdxStr == null) {
                            showOptionIdxStr = "";
                        }
                    } else {
                        showOptionIdxStr = "";
                    }
                } else {
                    message = null;
                    showOptionIdxStr = "";
                }
                HashMap<String, String> map = new LinkedHashMap<>();
                String optionIdx;
                // An empty index becomes null, so the popup parameters are added only for a
                // non-empty index. For example, "2" adds show_option_idx=2,
                // ui_auto_open_result_popup=1 and round_id.
                if (showOptionIdxStr.length() > 0) {
                    optionIdx = showOptionIdxStr;
                } else {
                    optionIdx = null;
                }
                if (optionIdx != null) {
                    map.put("show_option_idx", optionIdx);
                    map.put("ui_auto_open_result_popup", "1");
                    if (message != null) {
                        String roundIdStr = message.roundIdStr;
                        if (roundIdStr != null) {
                            roundId = roundIdStr;
                        }
                    }
                    map.put("round_id", roundId);
                }
                map.put("open_page_time", String.valueOf(System.currentTimeMillis()));
                // The suggestion click event is logged only when the option index has text.
                if (LiveUtilsKt.hasText(showOptionIdxStr)) {
                    EventLogBuilder event = LiveEventFactory.createEvent("livesdk_anchor_guessing_result_suggestions");
                    event.putRoomId(idStr);
                    event.setAnchorId(currentUserId);
                    event.putValue("click", "action_type");
                    event.putValue("anchor", "user_type");
                    // putValue takes the value first and the key second. round_id and show_rank
                    // come straight from the message and may be null.
                    event.putValue(message != null ? message.roundIdStr : null, "round_id");
                    event.putValue(message != null ? message.showRankStr : null, "show_rank");
                    event.setDataChannelLogs(dataChannel);
                    event.send();
                }
                // The page opens whether or not the popup parameters were added.
                GuessBroadcastManager.openGuessManagePage("recommend_toast", map, dataChannel, coverViewState.getContext());
                return;
            }
            // Any other tip type is ignored.
            default:
                break;
        }
    }
}
