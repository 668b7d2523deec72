/*
 * Callback contract for the co-host link flow that extends LinkPlaybookListener. It adds hooks for
 * binding a room, sending and accepting invites, and handling link, battle, capsule, perception,
 * reservation and anchor-guide messages. It also covers seat, mic and mode control, timers, and
 * teardown through clearCoHosts, resetLinkState and release. Only signatures are declared, so call
 * order and threading are left to callers and implementers.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multihost.core.model.MHPermitJoinBizContent;
import com.bytedance.android.livesdk.model.message.CapsuleMessage;
import com.bytedance.android.livesdk.model.message.CohostReserveMessage;
import com.bytedance.android.livesdk.model.message.LinkMessage;
import com.bytedance.android.livesdk.model.message.LinkMicAnchorGuideMessage;
import com.bytedance.android.livesdk.model.message.LinkMicBattleMessage;
import com.bytedance.android.livesdk.model.message.PerceptionMessage;
import com.bytedance.android.livesdk.model.message.battle.BattleUserInfoWrapper;
import com.bytedance.bpea.basics.Cert;

import java.lang.ref.WeakReference;
import java.util.List;

public interface CoHostListener extends LinkPlaybookListener {
    /**
     * The invite callback arrives through a WeakReference, so an implementation does not keep it
     * alive, and the boxed Boolean may be null.
     */
    void bindLiveRoom(EnterFromInfo enterFrom, WeakReference<CoHostInviteCallback> weakReference, Boolean bool);

    boolean canApplyForSeat(int i);

    void clearCoHosts();

    void dismissInviteDialog();

    void onAnchorGuideHint(LinkMicAnchorGuideMessage linkMicAnchorGuideMessage);

    void onAnchorGuideMessage(LinkMicAnchorGuideMessage linkMicAnchorGuideMessage);

    void onAnchorGuideUpdate(LinkMicAnchorGuideMessage linkMicAnchorGuideMessage);

    void onBattleEnd(LinkMicBattleMessage linkMicBattleMessage);

    void onBattleMessage(LinkMicBattleMessage linkMicBattleMessage);

    void onCapsuleMessage(CapsuleMessage capsuleMessage);

    void onGuestCountChanged(int i);

    void onInviteAccepted(MHJoinMessage mHJoinMessage);

    void onInviteSent(MHJoinMessage mHJoinMessage);

    void onLinkMessage(LinkMessage linkMessage);

    void onLinkStart();

    void onPerceptionMessage(PerceptionMessage perceptionMessage);

    void onReserveMessage(CohostReserveMessage cohostReserveMessage);

    void onRequestCancelled(PageOpenSource pageOpenSource);

    /**
     * Receives the same PageOpenSource as onRequestCancelled, plus the Throwable that ended the
     * request.
     */
    void onRequestError(PageOpenSource pageOpenSource, Throwable th);

    void onSessionEnd();

    /**
     * Callers must pass a Cert together with the int code, string and business content.
     */
    void permitJoin(int i, Cert cert, String str, MHPermitJoinBizContent mHPermitJoinBizContent);

    void release();

    void resetLinkState();

    void setCoHostMode(boolean z);

    void setDuration(long j);

    /**
     * Pairs the mic flag with an InteractionWidgetSource describing where the change originated.
     */
    void setMicEnabled(boolean z, InteractionWidgetSource interactionWidgetSource);

    void showGuestPanel(CrossRoomState crossRoomState);

    void showRechargePrompt(LinkStartEvent linkStartEvent);

    void updateBattleUsers(List<BattleUserInfoWrapper> list);

    void updateCohostTimer(long j);
}
