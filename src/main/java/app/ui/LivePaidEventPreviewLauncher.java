/*
 * Opens the paid-event preview page for a room. openPreview starts from the configured schema URL
 * and adds room, request, author, optional event id, audience count, entry method and a preview
 * flag. It parses the result into a Uri and hands it to the hybrid container service with a
 * PaidEventInfoInjector that copies the room's event info into the page context.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;

import com.bytedance.android.live.browser.IHybridContainerService;
import com.bytedance.android.livesdk.livesetting.watchlive.LivePaidEventSchema;
import com.bytedance.android.livesdk.model.LiveEventInfo;
import com.bytedance.android.livesdk.rank.api.IRankService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.mt.protector.impl.UriProtector;

public final class LivePaidEventPreviewLauncher {
    public static final int STABLE = 0;

    public static void openPreview(Context context, Room room, String enterMethod) {
        UrlBuilder8 builder = new UrlBuilder8(LivePaidEventSchema.INSTANCE.getValue());
        // addParam takes the value first and the name second, the reverse of addNamedParam.
        builder.addParam(room.getId(), "room_id");
        builder.addNamedParam("request_id", room.getRequestId());
        builder.addParam(room.getOwnerUserId(), "author_id");
        LiveEventInfo info = room.liveEventInfo;
        // live_event_id is added only when the room has event info and that info has a non-null
        // eventId.
        if (info != null) {
            Long eventId = info.eventId;
            if (eventId != null) {
                builder.addParam(eventId, "live_event_id");
            }
        }
        IRankService iRankService = ServiceLocator26.get(IRankService.class);
        // If the rank service is unavailable, room_user_count is sent as 0 instead of being
        // omitted.
        builder.addIntParam(iRankService != null ? iRankService.getRoomUserCount() : 0, "room_user_count");
        builder.addNamedParam("enter_from", enterMethod);
        // paid_event_preview=1 is always present.
        builder.addIntParam(1, "paid_event_preview");
        Uri uri = UriProtector.parse(builder.build());
        IHybridContainerService iHybridContainerService = ServiceLocator26.get(IHybridContainerService.class);
        // Without a hybrid container service nothing opens, and the method returns silently.
        if (iHybridContainerService != null) {
            iHybridContainerService.createSparkContext(context, uri.toString(), new PaidEventInfoInjector(room));
        }
    }
}
