/*
 * Eleven callbacks chosen by kind, covering live co-host linking. They copy a sticker choice into
 * a shared holder, log a stream-adjust event, open a full-event panel, drop a uid from the pending
 * set, and report guest-invite tracking. They also show a toast for a countdown entry that matches
 * the current user and update the feedback-dialog counters. Kinds 3, 5 and 6 do nothing but return
 * Unit.
 */
package app.callbacks;

import app.ui.CreatorLeagueCoHostInviteEntranceShowEvent;
import app.ui.TaskRef;
import app.ui.CoHostBattleCountdownData;
import app.ui.StickerImageBean;
import app.ui.ToastUtils;
import app.ui.StringBuilderUtils;
import app.ui.PlatformInfo4;
import app.ui.ObservableValue;
import app.ui.MultiCoHostSheetHelper;
import app.ui.CapsuleCounter;
import app.ui.CohostUtils2;
import app.ui.MultiCoHostCountDownData;
import app.ui.PendingUserIds;
import app.ui.PendingTaskQueue;
import app.ui.TaskEntry;
import app.ui.GuestInviteTracker;
import app.ui.EffectSelectionHolder;
import app.ui.Logger26;
import app.ui.FragmentDeque;

import com.bytedance.android.livesdk.livesetting.linkmic.LiveCohostFeedbackSkipSetting;
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class LinkControlCallbacks implements Function1 {
    public final int kind;
    public LinkControlCallbacks(int kind) { this.kind = kind; }
    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0: return invokeStickerSettings(this, p0);
            case 1: return invokeLogAdjustEvent(this, p0);
            case 2: return invokeMultiFullEvent(this, p0);
            case 3: return invokeIgnoreFirst(this, p0);
            case 4: return invokeRemoveUid(this, p0);
            case 5: return invokeIgnoreSecond(this, p0);
            case 6: return invokeIgnoreThird(this, p0);
            case 7: return invokeShowGuestInvite(this, p0);
            case 8: return invokeTrackInvite(this, p0);
            case 9: return invokeUidMatchToast(this, p0);
            case 10: return invokeFeedbackDialog(this, p0);
            default: return null;
        }
    }
    public static final Object invokeStickerSettings(LinkControlCallbacks self, Object p0) {
        StickerImageBean s = (StickerImageBean) p0;
        // Both fields of the shared EffectSelectionHolder instance are overwritten. A null sticker
        // bean throws before either write happens.
        EffectSelectionHolder.getInstance().stickerKey = s.key;
        EffectSelectionHolder.getInstance().stickerValue = s.value;
        return Unit.INSTANCE;
    }
    public static final Object invokeLogAdjustEvent(LinkControlCallbacks self, Object p0) {
        Object e = p0;
        Logger26.log("LinkControlPresenter", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("AdjustVideoInteractStreamBottomEvent, LinkMicAdjustVideoStreamEvent = ").append(e)));
        return Unit.INSTANCE;
    }
    public static final Object invokeMultiFullEvent(LinkControlCallbacks self, Object p0) {
        Boolean flag = (Boolean) p0;
        // Unboxing a null Boolean throws NullPointerException. Only true opens the panel tagged
        // MultiCoHostFullEvent, and false does nothing.
        if (flag) {
            MultiCoHostSheetHelper.showPanelByTag("MultiCoHostFullEvent");
        }
        return Unit.INSTANCE;
    }
    public static final Object invokeIgnoreFirst(LinkControlCallbacks self, Object p0) {
        return Unit.INSTANCE;
    }
    public static final Object invokeRemoveUid(LinkControlCallbacks self, Object p0) {
        MultiCoHostCountDownData d = (MultiCoHostCountDownData) p0;
        // The uid is removed only when status is 0. Long.valueOf passes remove a boxed object, not
        // a primitive long.
        if (d.status == 0L) {
            long uid = d.uid;
            PendingUserIds.pendingUserIds.remove(Long.valueOf(uid));
        }
        return Unit.INSTANCE;
    }
    public static final Object invokeIgnoreSecond(LinkControlCallbacks self, Object p0) {
        return Unit.INSTANCE;
    }
    public static final Object invokeIgnoreThird(LinkControlCallbacks self, Object p0) {
        return Unit.INSTANCE;
    }
    public static final Object invokeShowGuestInvite(LinkControlCallbacks self, Object p0) {
        CreatorLeagueCoHostInviteEntranceShowEvent e = (CreatorLeagueCoHostInviteEntranceShowEvent) p0;
        Map<java.lang.String, java.lang.String> extra = e.trackExtra;
        HashMap<String, String> params = new HashMap<>();
        params.put("enter_from", "league_campaign_rank");
        params.put("connection_type", "anchor");
        params.put("notice_type", "normal_notice");
        // putAll runs last, so any of the three default keys found in trackExtra takes the event's
        // value. For example, an extra enter_from replaces league_campaign_rank. A null trackExtra
        // throws NullPointerException.
        params.putAll(extra);
        GuestInviteTracker.trackEvent("livesdk_guest_connection_anchor", "show", params);
        return Unit.INSTANCE;
    }
    public static final Object invokeTrackInvite(LinkControlCallbacks self, Object p0) {
        String s = (String) p0;
        GuestInviteTracker.trackInvite(s);
        return Unit.INSTANCE;
    }
    public static final Object invokeUidMatchToast(LinkControlCallbacks self, Object p0) {
        CoHostBattleCountdownData d = (CoHostBattleCountdownData) p0;
        // The toast appears only when status is 0 and the uid equals the current user's id. Both
        // paths return null, not Unit.
        if (d.status == 0L && d.uid == CohostUtils2.getCurrentUserId()) {
            ToastUtils.showToast(com.ss.android.ugc.tiktok.lite.R.string.vq0);
            return null;
        }
        return null;
    }
    public static final Object invokeFeedbackDialog(LinkControlCallbacks self, Object p0) {
        // Unboxing null throws NullPointerException before any counter changes.
        boolean ok = (Boolean) p0;
        if (ok) {
            // On success the state is reset: the current time is recorded, the failure count goes
            // back to 0, and the feedback code is parsed to int and stored as the type.
            CapsuleCounter.feedbackTimestamp.setValue(System.currentTimeMillis());
            CapsuleCounter.feedbackCount.setValue(0);
            CapsuleCounter.feedbackType.setValue(CastIntegerProtector.parseInt(PlatformInfo4.getFeedbackCode()));
        } else {
            ObservableValue<Integer> counter = CapsuleCounter.feedbackCount;
            // On failure the counter goes up by one. When it reaches 3 it goes back to 0 and a
            // skip-until time is set that many days ahead. For example, a setting of 7 gives now
            // plus 7 × 86,400,000 ms.
            counter.setValue(counter.getValue() + 1);
            if (counter.getValue() >= 3) {
                counter.setValue(0);
                long days = LiveCohostFeedbackSkipSetting.INSTANCE.getValue();
                CapsuleCounter.feedbackSkipUntil.setValue(System.currentTimeMillis() + days * 86400000L);
            }
        }
        FragmentDeque<TaskEntry> tasks = PendingTaskQueue.tasks;
        // Runs on both branches, after the counters are updated, so the feedback dialog task is
        // always marked complete in the shared queue.
        PendingTaskQueue.completeTask(TaskRef.MULTI_COHOST_FEEDBACK_DIALOG);
        return Unit.INSTANCE;
    }
}
