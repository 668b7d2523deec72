/*
 * Bundles twenty-three deferred actions for multi-guest and co-host live features behind one Task5
 * object, selected by the kind given at construction. Each action reads a single untyped target,
 * cast to the type its kind expects. Many kinds just clear a field, dispose a subscription,
 * dismiss a dialog or invoke a callback on that target. Kind 4 flushes queued user ids into one
 * panel statistics request. Kind 16 evicts a request from a shared cache and logs whether it was
 * there. Kinds 19 and 21 release a request slot and then request the last pending id again.
 */
package app.ui;

import Y.LinkmicConsumer;

import android.os.SystemClock;

import com.bytedance.android.live.design.view.sheet.action.LiveActionSheetDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.guidence.ApplyGuideManageMoreAbilityImpl;
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiLiveApi;
import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.avatar.MultiGuestCreateAvatarFragment;
import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.quickconnect.MultiGuestAnchorQuickConnectViewModel;
import com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.MultiCoHostBeInvitedFragment;
import com.bytedance.android.live.liveinteract.multihost.profile.CoHostOperationCell;
import com.bytedance.android.live.liveinteract.multilive.social.model.PanelStatisticsParams;
import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import alrelin.linkmic.common.MultiGuestSpotExtra;
import alrelin.linkmic.common.SocialGameUserSpotExtra;

import webcast.api.game.TnsPiracyDetail;

public class MultiGuestTaskRunnable implements Task5 {

    /**
     * Chooses the body that run dispatches to. Any value outside 0 to 22 makes run a no-op.
     */
    public final int kind;
    /**
     * Bodies cast this without checking its type, and only kind 10 tolerates null, so a wrong
     * payload fails only when the task executes.
     */
    public Object target;

    public MultiGuestTaskRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                run$0(this);
                return;
            case 1:
                run$1(this);
                return;
            case 2:
                run$2(this);
                return;
            case 3:
                run$3(this);
                return;
            case 4:
                run$4(this);
                return;
            case 5:
                run$5(this);
                return;
            case 6:
                run$6(this);
                return;
            case 7:
                run$7(this);
                return;
            case 8:
                run$8(this);
                return;
            case 9:
                run$9(this);
                return;
            case 10:
                run$10(this);
                return;
            case 11:
                run$11(this);
                return;
            case 12:
                run$12(this);
                return;
            case 13:
                run$13(this);
                return;
            case 14:
                run$14(this);
                return;
            case 15:
                run$15(this);
                return;
            case 16:
                run$16(this);
                return;
            case 17:
                run$17(this);
                return;
            case 18:
                run$18(this);
                return;
            case 19:
                run$19(this);
                return;
            case 20:
                run$20(this);
                return;
            case 21:
                run$21(this);
                return;
            case 22:
                run$22(this);
                return;
            default:
                return;
        }
    }

    /**
     * Assigns null to the fragment field and does nothing else.
     */
    public static final void run$0(MultiGuestTaskRunnable multiGuestTaskRunnable) {
        ((MultiGuestCreateAvatarFragment) multiGuestTaskRunnable.target).accelerometer = null;
    }

    public static final void run$1(MultiGuestTaskRunnable multiGuestTaskRunnable) {
        ((TaskHolder) multiGuestTaskRunnable.target).current = null;
    }

    /**
     * Kinds 2 and 3 are identical and forward to the wrapped Runnable on whatever thread this task
     * runs on.
     */
    public static final void run$2(MultiGuestTaskRunnable multiGuestTaskRunnable) {
        ((Runnable) multiGuestTaskRunnable.target).run();
    }

    public static final void run$3(MultiGuestTaskRunnable multiGuestTaskRunnable) {
        ((Runnable) multiGuestTaskRunnable.target).run();
    }

    public static final void run$4(MultiGuestTaskRunnable multiGuestTaskRunnable) {
        ApplyGuideManageMoreAbilityImpl applyGuideManageMoreAbilityImpl = (ApplyGuideManageMoreAbilityImpl) multiGuestTaskRunnable.target;
        // flushTask is reset before the emptiness check, so it ends up null whether or not a
        // request is sent.
        applyGuideManageMoreAbilityImpl.flushTask = null;
        if (!((ArrayList) applyGuideManageMoreAbilityImpl.pendingUserIds).isEmpty()) {
            // The ids are copied before pendingUserIds is cleared. The request and the error
            // consumer, which also receives this copy, therefore work on a snapshot that later
            // additions cannot change.
            ArrayList arrayList = new ArrayList();
            arrayList.addAll(((ApplyGuideManageMoreAbilityImpl) multiGuestTaskRunnable.target).pendingUserIds);
            ((ArrayList) ((ApplyGuideManageMoreAbilityImpl) multiGuestTaskRunnable.target).pendingUserIds).clear();
            Room room = (Room) ((ApplyGuideManageMoreAbilityImpl) multiGuestTaskRunnable.target).dataChannel.get(RoomChannel.class);
            // When no room is in the channel, the request is still sent, with room id 0.
            long id = room != null ? room.getId() : 0L;
            Disposable7 d = ((ApplyGuideManageMoreAbilityImpl) multiGuestTaskRunnable.target).statisticsDisposable;
            // Any earlier statistics subscription is disposed before the new one is stored, so
            // statisticsDisposable holds at most one live request.
            if (d != null) {
                d.dispose();
            }
            ApplyGuideManageMoreAbilityImpl applyGuideManageMoreAbilityImpl2 = (ApplyGuideManageMoreAbilityImpl) multiGuestTaskRunnable.target;
            ServiceLocator12.getInstance().getClass();
            MultiLiveApi api = (MultiLiveApi) ServiceLocator12.getService(MultiLiveApi.class);
            PanelStatisticsParams param = new PanelStatisticsParams();
            param.roomId = id;
            ArrayList<PanelStatisticsParams.ReqParam> arrayList2 = new ArrayList<>();
            // Each queued id becomes one ReqParam in list order. For ids [11, 12], data holds two
            // entries, with userId 11 and then 12.
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                long longValue = ((Number) it.next()).longValue();
                PanelStatisticsParams.ReqParam item = new PanelStatisticsParams.ReqParam();
                item.userId = longValue;
                arrayList2.add(item);
            }
            param.data = arrayList2;
            // Success goes to GuideManageExposeConsumer and failure goes to a LinkmicConsumer
            // built from the target, the id snapshot and selector 8. The returned subscription is
            // kept so the next flush can dispose it.
            applyGuideManageMoreAbilityImpl2.statisticsDisposable = (Disposable7) api.panelStatistics(param).compose(new IoMainSchedulerTransformer<>()).subscribe(GuideManageExposeConsumer.INSTANCE, new LinkmicConsumer((ApplyGuideManageMoreAbilityImpl)multiGuestTaskRunnable.target, arrayList, 8));
        }
    }

    public static final void run$5(MultiGuestTaskRunnable multiGuestTaskRunnable) {
        // Kinds 5 and 6 are identical. afterDismiss receives the same dialog once dismiss has
        // returned.
        BaseDialog4 dialog = (LiveActionSheetDialog) multiGuestTaskRunnable.target;
        dialog.dismiss();
        DialogUtils4.afterDismiss(dialog);
    }

    public static final void run$6(MultiGuestTaskRunnable multiGuestTaskRunnable) {
        BaseDialog4 dialog = (LiveActionSheetDialog) multiGuestTaskRunnable.target;
        dialog.dismiss();
        DialogUtils4.afterDismiss(dialog);
    }

    public static final void run$7(MultiGuestTaskRunnable multiGuestTaskRunnable) {
        ((MultiGuestCreateAvatarFragment) multiGuestTaskRunnable.target).cancelableOnTouchOutside = null;
    }

    public static final void run$8(MultiGuestTaskRunnable multiGuestTaskRunnable) {
        ((MultiCoHostBeInvitedFragment) multiGuestTaskRunnable.target).inviteDisposable.dispose();
    }

    public static final void run$9(MultiGuestTaskRunnable multiGuestTaskRunnable) {
        CoHostOperationCell coHostOperationCell = (CoHostOperationCell) multiGuestTaskRunnable.target;
        SystemClock.uptimeMillis();
        coHostOperationCell.getClass();
    }

    public static final void run$10(MultiGuestTaskRunnable multiGuestTaskRunnable) {
        ResultCallback32 resultCallback32 = (ResultCallback32) multiGuestTaskRunnable.target;
        // A null callback is allowed here, and the task then has no effect.
        if (resultCallback32 != null) {
            resultCallback32.onSuccess();
        }
    }

    public static final void run$11(MultiGuestTaskRunnable multiGuestTaskRunnable) {
        // The timeout is logged before TIME_OUT is passed to the target callback, so the log entry
        // comes before anything the callback does.
        Logger26.info("TeamMatchInviteeCoordinator", "fallbacktimeout, back to NONE");
        ((Function1) multiGuestTaskRunnable.target).invoke(BattleEndReason.TIME_OUT);
    }

    public static final void run$12(MultiGuestTaskRunnable multiGuestTaskRunnable) {
        Map<String, Object> map = CommonParams6.params;
        // Drains the target list by handling each detail and then removing it through the
        // iterator. The list must therefore support removal. It ends empty unless handle throws,
        // and in that case the failing item and every item after it stay in the list.
        Iterator<TnsPiracyDetail> iterator = ((List) multiGuestTaskRunnable.target).iterator();
        while (iterator.hasNext()) {
            TnsPiracyDetailHandler.handle(iterator.next());
            iterator.remove();
        }
    }

    public static final void run$13(MultiGuestTaskRunnable multiGuestTaskRunnable) {
        // Cancels the target's coroutine scope with a null cause.
        CoroutineScopeFactory2.cancel((CoroutineContextHolder) multiGuestTaskRunnable.target, null);
    }

    /**
     * Kinds 14 and 15 are identical and just invoke the target callback.
     */
    public static final void run$14(MultiGuestTaskRunnable multiGuestTaskRunnable) {
        ((Function0) multiGuestTaskRunnable.target).invoke();
    }

    public static final void run$15(MultiGuestTaskRunnable multiGuestTaskRunnable) {
        ((Function0) multiGuestTaskRunnable.target).invoke();
    }

    public static final void run$16(MultiGuestTaskRunnable multiGuestTaskRunnable) {
        Map map = SectionCacheLookup.cache;
        CacheEntryMatcher request = (CacheEntryMatcher) multiGuestTaskRunnable.target;
        // remove returns the value that was mapped, so the logged flag is false when the request
        // was no longer in the cache.
        Object remove = ((HashMap) map).remove(request);
        StringBuilder builder = StringBuilderUtils.newBuilder().append("getCacheAndNetworkObservable, remove request success = ").append(remove != null).append(", section=");
        CoHostPreloadConfig key = ((CacheEntryMatcher) multiGuestTaskRunnable.target).getKey();
        // A null key logs section=null instead of failing.
        builder.append(key != null ? key.section : null).append(" Thread=").append(ViewUtils5.currentThreadName());
        Logger26.info("CoHostNetworkCacheObservable", StringBuilderUtils.build(builder));
    }

    public static final void run$17(MultiGuestTaskRunnable multiGuestTaskRunnable) {
        // The quick connect is cancelled with reason time_out first, and only then is IDLE emitted
        // on callStateSubject, so subscribers see IDLE after the cancel call has returned.
        Logger26.debug("MultiGuestAnchorQuickConnectViewModel", "OnComplete");
        ((MultiGuestAnchorQuickConnectViewModel) multiGuestTaskRunnable.target).cancelQuickConnect("time_out");
        ((MultiGuestAnchorQuickConnectViewModel) multiGuestTaskRunnable.target).callStateSubject.onNext(CallState.IDLE);
    }

    public static final void run$18(MultiGuestTaskRunnable multiGuestTaskRunnable) {
        String actionType;
        Logger26.info("NicknameBizViewElement", "switch enlarge complete");
        LiveDanceReporter liveDanceReporter = LiveDanceReporter.INSTANCE;
        DataChannel dataChannel = ((GuestNicknameElement) multiGuestTaskRunnable.target).getDataChannel();
        MultiGuestSpotExtra multiGuestExtra = ((GuestNicknameElement) multiGuestTaskRunnable.target).getGuestWindow().getMultiGuestExtra();
        SocialGameUserSpotExtra socialGameUserSpotExtra;
        // The action is exit_preview only when the window's extra, its social-game user and the
        // enlarged flag are all present and true. Any missing link falls back to preview. The flag
        // is read when this task runs.
        if (multiGuestExtra == null || (socialGameUserSpotExtra = multiGuestExtra.socialGameUser) == null || !socialGameUserSpotExtra.isEnlarged) {
            actionType = "preview";
        } else {
            actionType = "exit_preview";
        }

        liveDanceReporter.getClass();
        // Insertion order is kept, so action_type comes before guest_id in the reported
        // parameters.
        HashMap map =new LinkedHashMap();
        map.put("action_type",actionType);
        // guest_id is the current user's id as a decimal string, not an id taken from the guest
        // window.
        map.put("guest_id", String.valueOf(UserService.getInstance().user().getCurrentUserId()));
        LiveDanceReporter.sendDanceEvent(dataChannel, "livesdk_multi_guest_dance_preview_status_change", map);
    }

    public static final void run$19(MultiGuestTaskRunnable multiGuestTaskRunnable) {
        AvatarTagView2 avatarTagView2 = (AvatarTagView2) multiGuestTaskRunnable.target;
        // The request state is cleared before updateAvatarTag is called, so that call sees no
        // request in progress. A null pendingId is passed as 0.
        avatarTagView2.avatarDisposable = null;
        avatarTagView2.isRequesting = false;
        Long l = avatarTagView2.pendingId;
        avatarTagView2.updateAvatarTag(l != null ? l.longValue() : 0L);
    }

    public static final void run$20(MultiGuestTaskRunnable multiGuestTaskRunnable) {
        ScalableTextView2 scalableTextView2 = ((GuestSurfaceView) multiGuestTaskRunnable.target).extraView;
        if (scalableTextView2 != null) {
            // 8 is View.GONE, so the extra text view also stops taking layout space. A missing
            // view is skipped.
            ViewUtils5.setVisibility(scalableTextView2, 8);
        }
    }

    public static final void run$21(MultiGuestTaskRunnable multiGuestTaskRunnable) {
        GuestMaskView guestMaskView = (GuestMaskView) multiGuestTaskRunnable.target;
        // Same release-then-retry sequence as kind 19, applied to the mask: updateMask runs with
        // isRequesting already false, and a null pendingId becomes 0.
        guestMaskView.maskDisposable = null;
        guestMaskView.isRequesting = false;
        Long l = guestMaskView.pendingId;
        guestMaskView.updateMask(l != null ? l.longValue() : 0L);
    }

    /**
     * Disposes the whole container returned by getValue, which ends every subscription it holds
     * rather than a single one.
     */
    public static final void run$22(MultiGuestTaskRunnable multiGuestTaskRunnable) {
        ((DisposableContainer) ((QuickCoHostStateBase) multiGuestTaskRunnable.target).disposables.getValue()).dispose();
    }
}
