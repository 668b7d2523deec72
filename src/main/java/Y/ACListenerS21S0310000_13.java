/*
 * Handles two notice buttons, selected by switchId: one for an anchor pairing notice that either
 * invites the suggested user or opens the co-host list, and one for a group-chat invite notice
 * that invites eligible members once. Each constructor fills the shared Object fields with the
 * types its branch casts to; the first leaves invited false. The invited flag is the only state
 * that changes, and only the group invite branch writes it, so later clicks on that button show a
 * toast instead of inviting again.
 */
package Y;

import app.ui.CollectionUtils2;
import app.ui.DeferredValue2;
import app.ui.ToastUtils;
import app.ui.ConfigHolder105;
import app.ui.ToolbarCoHostBehavior;
import app.ui.MultiGuestManager;
import app.ui.CameraOffTipHelper;
import app.ui.InviteShareManager;
import app.ui.CapsuleAgreeEvent;
import app.ui.GuestInviteController2;
import app.ui.AudienceNoticeViewHolder;
import app.ui.PairingNoticeLogger;
import app.ui.DisplayUtils3;
import app.ui.BaseMessageHolder2;

import android.view.View;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.api.event.OpenCoHostListPanelEvent;
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo;
import com.bytedance.android.livesdk.model.message.LinkMicAnchorGuideMessage;
import com.bytedance.android.livesdk.model.message.LinkmicAudienceInviteGroupChatMemberGuide;
import com.bytedance.android.livesdk.model.message.OptPairInfo;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ACListenerS21S0310000_13 implements View.OnClickListener {
    /**
     * For the pairing branch this is fixed at construction; for the group invite branch it starts
     * false and turns true after the first invite.
     */
    public boolean invited;
    public Object payload;
    public Object presenter;
    public Object source;
    public final int switchId;

    public ACListenerS21S0310000_13(BaseMessageHolder2 messageHolder, LinkmicAudienceInviteGroupChatMemberGuide guide, AudienceNoticeViewHolder noticeViewHolder, int i) {
        this.switchId = i;
        this.presenter = messageHolder;
        this.payload = guide;
        this.source = noticeViewHolder;
    }

    public ACListenerS21S0310000_13(boolean z, ToolbarCoHostBehavior coHostBehavior, List list, LinkMicAnchorGuideMessage message, int i) {
        this.switchId = i;
        this.invited = z;
        this.presenter = coHostBehavior;
        this.payload = list;
        this.source = message;
    }

    @Override
    public final void onClick(View view) {
        if (this.switchId == 1) {
            // Only the first entry of the pairing list is used; a missing user is replaced by an
            // empty User so inviteUser still gets an object, alongside that entry's room id and
            // the message's pairing info.
            if (this.invited) {
                ToolbarCoHostBehavior toolbarCoHostBehavior = (ToolbarCoHostBehavior) this.presenter;
                User user = ((OptPairInfo.OptPairUser) ListProtector.get((List) this.payload, 0)).user;
                if (user == null) {
                    user = new User();
                }
                toolbarCoHostBehavior.inviteUser(user, ((OptPairInfo.OptPairUser) ListProtector.get((List) this.payload, 0)).roomId, null, ((LinkMicAnchorGuideMessage) this.source).optPairInfo);
            } else {
                // Without an invite, the co-host list panel is requested by posting an event with
                // a source tag to the global data channel.
                DataChannelGlobal.instance.put(OpenCoHostListPanelEvent.class, "from_pairing_notice");
            }
            // The pairing notice click is logged after either path, with the behaviour's log
            // source.
            PairingNoticeLogger.log(4, ((ToolbarCoHostBehavior) this.presenter).getLogSource());
        } else if (this.switchId == 0) {
            if (this.invited) {
                // A repeat click only shows a toast and returns, because invited is set at the end
                // of the first full pass.
                ToastUtils.show(DisplayUtils3.getString(R.string.o62));
                return;
            }
            CameraOffTipHelper.handle(((BaseMessageHolder2) this.presenter).host, null);
            List<Long> list = ((LinkmicAudienceInviteGroupChatMemberGuide) this.payload).groupMemberUserIds;
            ArrayList arrayList = new ArrayList();
            for (Long memberId : list) {
                long longValue = memberId.longValue();
                DeferredValue2<MultiGuestManager> deferredValue2 = MultiGuestManager.instance;
                // The ids of currently linked players are rebuilt for every member and are null
                // when there is no linked-player list; isInvitable decides each member against
                // them.
                List<LinkPlayerInfo> list2 = ConfigHolder105.get().getLinkState().linkedPlayers;
                ArrayList<Long> arrayList2;
                if (list2 != null) {
                    arrayList2 = new ArrayList<>(CollectionUtils2.sizeOrDefault(list2, 10));
                    Iterator<LinkPlayerInfo> it2 = list2.iterator();
                    while (it2.hasNext()) {
                        arrayList2.add(Long.valueOf(it2.next().mUser.getId()));
                    }
                } else {
                    arrayList2 = null;
                }
                if (AudienceNoticeViewHolder.isInvitable(longValue, arrayList2)) {
                    arrayList.add(memberId);
                }
            }
            // The kept member ids are turned into decimal strings, the form passed to the invite
            // controller and to the log.
            ArrayList arrayList3 = new ArrayList(CollectionUtils2.sizeOrDefault(arrayList, 10));
            Iterator it3 = arrayList.iterator();
            while (it3.hasNext()) {
                arrayList3.add(String.valueOf(((Number) it3.next()).longValue()));
            }
            CapsuleAgreeEvent capsuleAgreeEvent = new CapsuleAgreeEvent("anchorLiveHome", "capsuleBtnInRoom");
            capsuleAgreeEvent.type = "default";
            capsuleAgreeEvent.report();
            GuestInviteController2 inviteController = InviteShareManager.getController();
            // With no invite controller available the invite is skipped, but the report, toast,
            // log and invited flag still follow.
            if (inviteController != null) {
                inviteController.invite(arrayList3, null);
            }
            ToastUtils.show(DisplayUtils3.getString(R.string.o63));
            AudienceNoticeViewHolder.logInviteEvent("click", arrayList3);
            this.invited = true;
        }
    }
}
