/*
 * Routes /emote_poll_create and /emote_poll_create_or_view to a popup. Each request builds a
 * Bundle from the URI query, the caller's extras and a fixed fragment type. The room's poll
 * manager then decides whether to open the create popup, open the result popup of an existing
 * poll, or show a toast. The room id comes from the room_id parameter, with the current room in
 * DataChannelGlobal as the fallback.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.bytedance.android.live.function.IRoomFunctionService;
import com.bytedance.android.livesdk.model.message.PollMessage;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class EmotePollUriHandler extends BaseRouteHandler2 {
    public final Set<String> paths = ArrayUtils.setOf(new String[]{"/emote_poll_create", "/emote_poll_create_or_view"});

    @Override
    public List<SchemaParam> getRoutes() {
        // No routes are declared; matching relies on canHandle against the paths set.
        return EmptyList2.INSTANCE;
    }

    @Override
    public boolean canHandle(Uri uri) {
        return ListUtils17.contains(this.paths, uri.getPath());
    }

    @Override
    public boolean handle(Context context, RouteRequest routerRequest, Map<String, String> extra) {
        super.handle(context, routerRequest, extra);
        Uri uri = routerRequest.uri;
        if (uri == null) {
            return false;
        }
        String path = uri.getPath();
        if (path != null) {
            // Switches on the path hash and confirms with equals, because different strings can
            // share a hash code.
            switch (path.hashCode()) {
                case -121466650:
                    if (path.equals("/emote_poll_create")) {
                        openPollPopup(uri, extra, false);
                        return true;
                    }
                    break;
                case 252448040:
                    if (path.equals("/emote_poll_create_or_view")) {
                        openPollPopup(uri, extra, true);
                        break;
                    }
                    break;
            }
        }
        // Reached by the create-or-view case and by any path neither case matches, so any non-null
        // URI yields true; only a null URI gives false.
        return true;
    }

    /**
     * checkExistingPoll is true only for create-or-view. It lets an active poll of kind 5 open its
     * result popup instead of the toast.
     */
    public static void openPollPopup(Uri uri, Map extra, boolean checkExistingPoll) {
        long roomId = 0;
        try {
            String paramRoomId = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri,
                    "room_id");
            if (paramRoomId != null) {
                roomId = CastLongProtector.parseLong(paramRoomId);
            }
        } catch (Exception e) {
        }
        // without a usable room_id parameter, use the current room
        if (roomId == 0) {
            // A room_id of 0 is treated like a missing one. With no current room either, roomId
            // stays 0, and the poll checks run against that id.
            Room contextRoom = (Room) DataChannelGlobal.INSTANCE.get(RoomSetting.class);
            if (contextRoom == null) {
                roomId = 0;
            } else {
                roomId = contextRoom.getId();
            }
        }
        Bundle bundle = new Bundle();
        // Every query parameter is copied as a string. Extras are written afterwards, and
        // fragment_type and poll_id are written last.
        for (String paramName : UriProtector.getQueryParameterNames(uri)) {
            ViewUtils5.putString(paramName,
                    UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri,
                    paramName), bundle);
        }
        if (extra != null) {
            for (Map.Entry entry : (Set<Map.Entry>) extra.entrySet()) {
                ViewUtils5.putString((String) entry.getKey(), (String) entry.getValue(), bundle);
            }
        }
        ViewUtils5.putString("fragment_type", "sub_emote_poll_detail", bundle);
        // enter_from takes priority over enter_from_merge; with neither present, the empty string
        // is used.
        String enterFrom = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri,
                "enter_from");
        if (enterFrom == null && (enterFrom = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri,
                "enter_from_merge")) == null) {
            enterFrom = "";
        }
        // If the service or its poll manager is absent, or the room has no active poll, control
        // falls through to the create popup at the end.
        IRoomFunctionService functionService = ServiceLocator26.getService(IRoomFunctionService.class);
        if (functionService != null) {
            CustomPollManager pollManager = functionService.getInteractionState();
            if (pollManager != null && pollManager.hasActivePoll(roomId)) {
                PollInfo2 pollInfo = CustomPollManager.getPollInfo(roomId);
                // With an active poll, only create-or-view requests whose poll has kind 5 open the
                // result popup; every other case shows the toast and opens nothing.
                if (checkExistingPoll && pollInfo != null) {
                    PollMessage message = pollInfo.pollMessage;
                    if (message != null && message.pollKind != null && message.pollKind.intValue() == 5) {
                        PollMessage currentMessage = pollInfo.pollMessage;
                        long pollId = 0L;
                        if (currentMessage != null) {
                            pollId = currentMessage.pollId;
                        }
                        ViewUtils5.putString("poll_id", String.valueOf(pollId), bundle);
                        EventBus10.getInstance().dispatch(new EventRequest2(PageType15.SUB_EMOTE_POLL_RESULT_POPUP, ActionType4.OPEN, enterFrom, bundle, null, null, null, 240));
                        return;
                    }
                }
                ToastUtils.show(R.string.uz6);
                return;
            }
        }
        EventBus10.getInstance().dispatch(new EventRequest2(PageType15.SUB_EMOTE_POLL_CREATE_POPUP, ActionType4.OPEN, enterFrom, bundle, null, null, null, 240));
    }
}
