/*
 * Handles clicks on end-live and close-room dialogs, choosing one of three actions by kind. Kind 0
 * ends a voice chat broadcast and tears down the link controller, kind 1 cancels the end, and kind
 * 2 closes a room through CloseRoomHelper and logs the click. The fields target, code, closeLive
 * and extra are shared slots whose types depend on the constructor. code is a nullable Integer
 * popup type, and only the values 4 and 17 trigger extra steps. The fragment constructor suits
 * kinds 0 and 1, and the CloseRoomHelper constructor suits kind 2.
 */
package Y;

import X.CloseRoomHelper;
import X.DialogAction4;
import X.EventLogBuilder;
import X.FansClubPopupHelper;
import X.LiveEventFactory;
import X.LiveTypeMapper;
import X.RoomStateReset;
import X.ServiceLocator22;
import X.ServiceLocator26;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.livesdk.broadcast.voicechat.VoiceChatBroadcastFragment;
import com.bytedance.android.livesdk.chatroom.model.AnchorPreFinishData;
import com.bytedance.android.livesdk.comp.api.subscription.ISubscribeService;
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;
import com.bytedance.bpea.basics.CertProviderManagerKt;

import java.util.Map;

public class EndLiveDialogListener2 implements DialogAction4 {
    /**
     * When true, confirming also bumps the fans club popup dismiss count.
     */
    public boolean closeLive;
    /**
     * Nullable Integer; every use guards it against null before comparing it.
     */
    public Object code;
    /**
     * Holds AnchorPreFinishData for the fragment constructor or a params Map for the close-room
     * constructor.
     */
    public Object extra;
    public Object target;
    public final int kind;

    /**
     * Close-room constructor; extras is merged wholesale into the click log by confirmCloseRoom.
     */
    public EndLiveDialogListener2(CloseRoomHelper seed, Integer num, boolean z, Map extras, int i1) {
        this.kind = i1;
        this.target = seed;
        this.code = num;
        this.closeLive = z;
        this.extra = extras;
    }

    /**
     * Both branches assign the same four values, so the kind does not change what is stored.
     */
    public EndLiveDialogListener2(VoiceChatBroadcastFragment fragment, AnchorPreFinishData info, Integer num, boolean z, int i1) {
        this.kind = i1;
        if (i1 != 0) {
            this.target = fragment;
            this.closeLive = z;
            this.code = num;
            this.extra = info;
            return;
        }
        this.target = fragment;
        this.code = num;
        this.closeLive = z;
        this.extra = info;
    }

    /**
     * Resets room state and ends the live on the fragment before stopping, releasing and notifying
     * the link controller with the fragment's end-live params; the dialog is dismissed only after
     * this teardown.
     */
    public static final void confirmEndLive(EndLiveDialogListener2 lVar, LiveDialog liveDialog) {
        VoiceChatBroadcastFragment broadcastFragment = (VoiceChatBroadcastFragment) lVar.target;
        RoomStateReset.reset();
        broadcastFragment.endLive();
        ServiceLocator26.getService(IInteractService.class).getLinkService().getLinkController().stopLink();
        ServiceLocator26.getService(IInteractService.class).getLinkService().getLinkController().release();
        ServiceLocator26.getService(IInteractService.class).getLinkService().getLinkController().onLiveEnd(((VoiceChatBroadcastFragment) lVar.target).getEndLiveParams());
        liveDialog.dismiss();
        Integer num = (Integer) lVar.code;
        // Code 4 stores end-live choice 1 here, while cancelEndLive stores 0 for the same code.
        if (num != null && num.intValue() == 4) {
            ServiceLocator22.getAppContext().setEndLiveChoice(1);
        }
        if (lVar.closeLive) {
            ServiceLocator26.getService(ISubscribeService.class).getFansClubPopupHelper().getClass();
            FansClubPopupHelper.updateDismissCount(true);
        }
        Integer num2 = (Integer) lVar.code;
        // For code 17 the uniqueId is sent only when confirmBox is present, but metricsMap is sent
        // whenever info is non-null; with null info both are null.
        if (num2 != null && num2.intValue() == 17) {
            VoiceChatBroadcastFragment fragment = (VoiceChatBroadcastFragment) lVar.target;
            int intValue = ((Integer) lVar.code).intValue();
            AnchorPreFinishData info = (AnchorPreFinishData) lVar.extra;
            String str = null;
            Map<String, String> map = null;
            if (info != null && info.confirmBox != null) {
                str = info.confirmBox.uniqueId;
                map = info.metricsMap;
            } else if (info != null) {
                map = info.metricsMap;
            }
            VoiceChatBroadcastFragment.logPreFinishEvent(fragment, "click", intValue, "end_live", str, map);
        }
    }

    /**
     * Passes the code, or 0 when it is null, and closeLive to onEndLiveCancel before dismissing
     * the dialog.
     */
    public static final void cancelEndLive(EndLiveDialogListener2 lVar, LiveDialog liveDialog) {
        VoiceChatBroadcastFragment broadcastFragment = (VoiceChatBroadcastFragment) lVar.target;
        boolean z = lVar.closeLive;
        Integer num = (Integer) lVar.code;
        broadcastFragment.onEndLiveCancel(num != null ? num.intValue() : 0, z);
        liveDialog.dismiss();
        Integer num2 = (Integer) lVar.code;
        if (num2 != null && num2.intValue() == 4) {
            ServiceLocator22.getAppContext().setEndLiveChoice(0);
        }
        Integer num3 = (Integer) lVar.code;
        // Mirrors the code-17 logging in confirmEndLive, but with the "cancel" label.
        if (num3 != null && num3.intValue() == 17) {
            VoiceChatBroadcastFragment fragment = (VoiceChatBroadcastFragment) lVar.target;
            int intValue = ((Integer) lVar.code).intValue();
            AnchorPreFinishData info = (AnchorPreFinishData) lVar.extra;
            String str = null;
            Map<String, String> map = null;
            if (info != null && info.confirmBox != null) {
                str = info.confirmBox.uniqueId;
                map = info.metricsMap;
            } else if (info != null) {
                map = info.metricsMap;
            }
            VoiceChatBroadcastFragment.logPreFinishEvent(fragment, "click", intValue, "cancel", str, map);
        }
    }

    /**
     * Clears the closing flag, binds the room id and immediately unbinds it, then closes the room
     * with a certificate obtained from findCert.
     */
    public static final void confirmCloseRoom(EndLiveDialogListener2 lVar, LiveDialog liveDialog) {
        ((CloseRoomHelper) lVar.target).closing = false;
        ((CloseRoomHelper) lVar.target).roomService.getRoomManager().bindRoom(((CloseRoomHelper) lVar.target).roomId);
        ((CloseRoomHelper) lVar.target).roomService.getRoomManager().unbindRoom();
        ((CloseRoomHelper) lVar.target).closeRoom(CertProviderManagerKt.findCert("bpea-581", 1476788483));
        liveDialog.dismiss();
        Integer num = (Integer) lVar.code;
        // As in confirmEndLive, code 4 records choice 1.
        if (num != null && num.intValue() == 4) {
            ServiceLocator22.getAppContext().setEndLiveChoice(1);
        }
        if (lVar.closeLive) {
            ServiceLocator26.getService(ISubscribeService.class).getFansClubPopupHelper().getClass();
            FansClubPopupHelper.updateDismissCount(true);
        }
        // putValue takes the value first and the key second. The live type is null when the room
        // has no stream type, and popup_type may be null when code is.
        EventLogBuilder x = LiveEventFactory.createEvent("livesdk_close_live_dialog_click");
        x.setDataChannelLogs(((CloseRoomHelper) lVar.target).roomId);
        LiveMode streamType = ((CloseRoomHelper) lVar.target).room.getStreamType();
        x.setLiveType(streamType != null ? LiveTypeMapper.toLiveType(streamType) : null);
        x.putValue("end_live", "click_type");
        x.putValue((Integer) lVar.code, "popup_type");
        x.putAllParams((Map) lVar.extra);
        x.send();
    }

    @Override
    public final void onClick(LiveDialog liveDialog) {
        // Kinds outside 0 to 2 do nothing.
        switch (this.kind) {
            case 0:
                confirmEndLive(this, liveDialog);
                return;
            case 1:
                cancelEndLive(this, liveDialog);
                return;
            case 2:
                confirmCloseRoom(this, liveDialog);
                return;
            default:
                return;
        }
    }
}
