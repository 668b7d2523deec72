/*
 * Capsule handler for the bio-page entry. It logs show and click events tagged with the user's
 * role, and when the new bio page setting is on, a click opens the service moderator panel through
 * the action-handler service. The click is logged before the setting is checked, so it is logged
 * even when the click goes unhandled. The remaining callbacks are empty or return fixed values:
 * not dismissable, supported, never blocking, priority -1, order 0, and the default style from the
 * shared style helper.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LiveSmbServiceBioDesignOptSetting;
import com.bytedance.android.livesdk.livesetting.publicscreen.LiveCapsuleStyleItemConfig;
import com.bytedance.android.livesdk.model.message.CapsuleMessage;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.Map;

public final class BioPageCapsuleHandler implements CapsuleHandler {
    @Override
    public void onAttached() {
    }

    @Override
    public boolean isDismissable(BizParams info) {
        return false;
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public boolean shouldBlock(MessageContext3 context, CapsuleMessage message) {
        return false;
    }

    @Override
    public int getPriorityFor(CapsuleMessage message) {
        return -1;
    }

    @Override
    public void addExtras(CapsuleMessage message, Map<String, String> extras) {

    }

    @Override
    public boolean handleClick(BizParams info) {
        String role = getRoleName(info);
        PinCardLogger.logPinCardAction("click", role);
        // With the new bio page off, returning false leaves the click unhandled.
        if (!LiveSmbServiceBioDesignOptSetting.INSTANCE.useNewBioPage()) {
            return false;
        }
        Context context = info.getContextInfo().context;
        // The current room comes from the global data channel and may be null; the anchor id and
        // room id then fall back to empty strings.
        Room room = (Room) DataChannelGlobal.INSTANCE.get(RoomSetting.class);
        PcsLinkUtils utils = PcsLinkUtils.INSTANCE;
        String anchorSecUid = null;
        if (room != null) {
            User owner = room.getOwner();
            if (owner != null) {
                anchorSecUid = owner.getSecUid();
            }
        }
        if (anchorSecUid == null) {
            anchorSecUid = "";
        }
        String roomIdStr = "";
        if (room != null) {
            roomIdStr = String.valueOf(room.getId());
        }
        String url = new Uri.Builder().scheme("sslocal").authority("webcast_pcs").path("service_moderator_panel")
                .appendQueryParameter("show_entrance", "").appendQueryParameter("room_id", roomIdStr)
                .appendQueryParameter("sec_anchor_id", anchorSecUid).build().toString();
        // Hands the link to the action-handler service and reports the click as handled.
        ServiceLocator26.getService(IActionHandlerService.class).handle(context, url);
        return true;
    }

    @Override
    public void onShow(BizParams info) {
        String role=getRoleName(info);
        PinCardLogger.logPinCardAction("show", role);
    }

    @Override
    public void onBind(BizParams info) {

    }

    @Override
    public void onRelease() {

    }

    @Override
    public LiveCapsuleStyleItemConfig getStyleConfig() {
        return CapsuleStyleHelper.getDefaultStyle();
    }

    /**
     * Checks run in order, so an anchor is reported as anchor even if also a moderator; anyone who
     * is neither counts as a viewer.
     */
    public static String getRoleName(BizParams info) {
        if (info.getContextInfo().isAnchor) {
            return "anchor";
        }
        if (AdminChecker.isModerator(info.getContextInfo().user)) {
            return "moderator";
        }
        return "viewer";
    }

    @Override
    public boolean isStyleAllowed(BizParams info) {
        return CapsuleStyleHelper.isStyleAllowed(info);
    }

    @Override
    public boolean isStyleEnabled(BizParams info) {
        return CapsuleStyleHelper.isDefaultStyleEnabled();
    }

    @Override
    public int getFallbackPriority(CapsuleMessage message) {
        return -1;
    }

    @Override
    public int getOrderIndex() {
        return 0;
    }

    @Override
    public void addStyleExtras(BizParams params, Map<String, String> extras) {
    }

    @Override
    public void addTrackExtras(BizParams params, Map<String, String> extras) {
    }

    @Override
    public void addBizExtras(BizParams params, Map<String, String> extras) {

    }

}
