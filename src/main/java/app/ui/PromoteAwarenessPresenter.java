/*
 * Boost-card widget that tracks promote ads from two message types and drives the
 * promote-awareness cooldown. Status messages add or remove ads in the shared BoostCardState and
 * post BoostEvent codes on BoostCardEventBus. Boosted-users messages update the shared total, the
 * flare amount and per-ad percentages, or register unseen ads. isCoolingDown, pendingCoolDownEnd
 * and pendingRefresh tie onMessage and onCardUsed together, and timers start only when
 * enableCoolDown is true. No message arrives unless bind got a data channel.
 */
package app.ui;

import Y.ActionConsumer4;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.livesdk.livesetting.rank.AudienceListPromoteAwarenessCoolDownDurationSetting;
import com.bytedance.android.livesdk.livesetting.rank.AudienceListPromoteAwarenessTypeSetting;
import com.bytedance.android.livesdk.model.message.BoostedUsersMessage;
import com.bytedance.android.livesdk.model.message.FlareBoostedUsers;
import com.bytedance.android.livesdk.model.message.PromoteAdBoostedUsers;
import com.bytedance.android.livesdk.model.message.PromoteAdStatusMessage;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager;
import com.ss.ugc.live.sdk.message.interfaces.OnMessageListener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class PromoteAwarenessPresenter extends BoostCardWidget implements OnMessageListener {
    /**
     * Read once when the presenter is built, and used as a timer length in seconds.
     */
    public final long coolDownDuration = AudienceListPromoteAwarenessCoolDownDurationSetting.INSTANCE.getValue();
    public boolean hasPendingCoolDown;
    /**
     * Set by any promote status message, whatever its status. Once set, later boosted-users
     * messages update percentages even with no active boost.
     */
    public boolean hasPromoteStatus;
    public boolean isCoolingDown;
    public boolean isPromoting;
    /**
     * Fixed at construction for the timers, while the start-event log rereads the setting. A later
     * setting change therefore shows in logs but not in timer behaviour.
     */
    public final boolean enableCoolDown = AudienceListPromoteAwarenessTypeSetting.INSTANCE.enableCoolDown();
    public boolean pendingCoolDownEnd;
    public boolean pendingRefresh;

    public PromoteAwarenessPresenter(BoostCardHost boostCardHost) {
        super(boostCardHost);
    }

    @Override
    public final Map<String, String> getEventParams() {
        String str = "viewer";
        View view = this.view;
        boolean isTrue = LiveUtilsKt.isTrue(view != null ? Boolean.valueOf(LiveUtilsKt.isVisible(view)) : null);
        DataChannel dataChannel2 = this.dataChannel;
        if (dataChannel2 != null && LiveUtilsKt.isAnchor(dataChannel2)) {
            str = "anchor";
        } else {
            DataChannel dataChannel3 = this.dataChannel;
            if (dataChannel3 != null && AdminChecker.isAdmin(dataChannel3)) {
                str = "admin";
            }
        }
        BoostReporter.report(str, isTrue);
        HashMap<String, String> hashMap = new HashMap<>();
        BoostCardStatus boostCardStatus = BoostCardState.status;
        hashMap.put("boost_status", boostCardStatus.isMaxed ? "2" : boostCardStatus.isBoosting ? "1" : "0");
        hashMap.put("boost_amount", String.valueOf(BoostCardState.status.boostAmount));
        hashMap.put("boost_countdown", String.valueOf(BoostCardState.status.countdown));
        hashMap.put("boost_icon", BoostCardState.status.icon);
        hashMap.put("promote_show_type", String.valueOf(AudienceListPromoteAwarenessTypeSetting.INSTANCE.getValue()));
        // Reuses the visibility computed above, so it matches the value given to BoostReporter.
        hashMap.put("top_right_showing", String.valueOf(isTrue));
        hashMap.put("is_promoting", this.isPromoting ? "1" : "0");
        return hashMap;
    }

    @Override
    public final void bind(View view, LifecycleOwner lifecycleOwner, DataChannel dataChannel) {
        super.bind(view, lifecycleOwner, dataChannel);
        // A null channel registers nothing, so no promote or boosted-users message reaches
        // onMessage.
        if (dataChannel != null) {
            IMessageManager iMessageManager = (IMessageManager) dataChannel.cd0(MessageManagerKey.class);
            if (iMessageManager != null) {
                iMessageManager.addMessageListener(MessageType2.PROMOTE_AD_STATUS_MESSAGE.getIntType(), this);
            }
            IMessageManager iMessageManager2 = (IMessageManager) dataChannel.cd0(MessageManagerKey.class);
            if (iMessageManager2 != null) {
                iMessageManager2.addMessageListener(MessageType2.BOOSTED_USERS_MESSAGE.getIntType(), this);
            }
        }
    }

    @Override
    public final void onCardUsed() {
        super.onCardUsed();
        // pendingRefresh is consumed once, so a second card use starts no cooldown unless the flag
        // is set again.
        if (this.pendingRefresh) {
            this.pendingRefresh = false;
            startCoolDown();
        }
    }

    public final void startCoolDown() {
        // The flag is set and event 5 posted even when enableCoolDown is false; in that case no
        // timer starts here.
        this.isCoolingDown = true;
        BoostCardEventBus.post(new BoostEvent(5));
        if (this.enableCoolDown) {
            // After coolDownDuration seconds on the IO scheduler the action runs on the main
            // thread. The subscription is held in disposables.
            this.disposables.add(Observable4.timer(this.coolDownDuration, TimeUnit.SECONDS).subscribeOn(IoScheduler2.getScheduler()).observeOn(MainScheduler2.getScheduler()).subscribe(new ActionConsumer4(this, 194)));
        }
    }

    public final void scheduleCoolDown() {
        if (this.enableCoolDown) {
            // Same timer as startCoolDown but with a different action, and it neither sets
            // isCoolingDown nor posts event 5.
            this.disposables.add(Observable4.timer(this.coolDownDuration, TimeUnit.SECONDS).subscribeOn(IoScheduler2.getScheduler()).observeOn(MainScheduler2.getScheduler()).subscribe(new ActionConsumer4(this, 200)));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        DataChannel dataChannel2 = this.dataChannel;
        if (dataChannel2 != null) {
            IMessageManager iMessageManager = (IMessageManager) dataChannel2.cd0(MessageManagerKey.class);
            if (iMessageManager != null) {
                iMessageManager.removeMessageListener(this);
            }
        }
    }

    @Override
    public final void onMessage(IMessage iMessage) {
        if (iMessage instanceof PromoteAdStatusMessage) {
            // Set before the status check, so statuses other than 0 and 1 still mark that a status
            // was seen while changing nothing else.
            this.hasPromoteStatus = true;
            PromoteAdStatusMessage promoteAdStatusMessage = (PromoteAdStatusMessage) iMessage;
            int i = promoteAdStatusMessage.status;
            if (i == 0) {
                boolean addPromoteAd = BoostCardState.addPromoteAd(promoteAdStatusMessage.adId);
                this.isPromoting = true;
                // The timer depends on addPromoteAd returning true. When it returns false, the
                // events and the log still happen but no timer is added.
                if (addPromoteAd) {
                    scheduleCoolDown();
                }
                BoostCardEventBus.post(new BoostEvent(1));
                // While cooling down, event 5 follows event 1, so the cooldown event is the later
                // of the two.
                if (this.isCoolingDown) {
                    BoostCardEventBus.post(new BoostEvent(5));
                }
                long adId = promoteAdStatusMessage.adId;
                boolean enableCoolDown2 = AudienceListPromoteAwarenessTypeSetting.INSTANCE.enableCoolDown();
                EventLogBuilder createEvent = LiveEventFactory.createEvent("livesdk_liveroom_promote_start");
                createEvent.setChannelGlobals();
                createEvent.putValue(enableCoolDown2 ? "periodic" : "permanent", "effect_show_strategy");
                createEvent.putValue(adId, "promote_ad_id");
                createEvent.send();
            } else if (i == 1) {
                long adId = promoteAdStatusMessage.adId;
                Map<Long, PromoteAdState> promoteAdMap = BoostCardState.promoteAdMap;
                // The check and the removal both run under the map's lock, so other code
                // synchronizing on it cannot change the map between them. An untracked ad returns
                // before any event is posted.
                synchronized (promoteAdMap) {
                    // ignore ads that were never tracked
                    if (!promoteAdMap.containsKey(adId)) {
                        return;
                    }
                    promoteAdMap.remove(Long.valueOf(adId));
                }
                BoostCardEventBus.post(new BoostEvent(3));
                // With no active boost left, cooldown ends without a further post. Otherwise event
                // 5 is re-posted only while cooling and not boosting.
                if (!BoostCardState.hasActiveBoost()) {
                    this.isCoolingDown = false;
                    return;
                }
                if (this.isCoolingDown && !BoostCardState.status.isBoosting) {
                    BoostCardEventBus.post(new BoostEvent(5));
                }
            }
        } else if (iMessage instanceof BoostedUsersMessage) {
            BoostedUsersMessage boostedUsersMessage = (BoostedUsersMessage) iMessage;
            // The total is stored before event 2 is posted, and that event goes to EventBus10
            // rather than BoostCardEventBus.
            BoostCardState.totalCount = boostedUsersMessage.totalCnt;
            EventBus10.getInstance().post(new BoostEvent(2));
            FlareBoostedUsers flareBoostedUsers = boostedUsersMessage.flare;
            if (flareBoostedUsers != null) {
                // The assignment's value, the flare count, is both stored as boostAmount and
                // passed to reportBoostPoints.
                reportBoostPoints(BoostCardState.status.boostAmount = flareBoostedUsers.cnt);
            }
            if (!boostedUsersMessage.promoteAds.isEmpty()) {
                boolean z = false;
                // Updates percentages when a boost is active or a status message was seen earlier.
                // Otherwise the listed ads are registered as new promotions.
                if (BoostCardState.hasActiveBoost() || this.hasPromoteStatus) {
                    for (PromoteAdBoostedUsers promoteAdBoostedUsers : boostedUsersMessage.promoteAds) {
                        if (BoostCardState.updatePercent(promoteAdBoostedUsers.adId, promoteAdBoostedUsers.percent)) {
                            z = true;
                        }
                    }
                    // z is true if at least one percent update reported a change. For example, two
                    // ads where only the second changes still set it once.
                    if (z) {
                        // A pending cooldown end takes precedence: it ends cooldown, posts event 4
                        // and schedules the next timer. Otherwise an active cooldown only records
                        // hasPendingCoolDown.
                        if (this.pendingCoolDownEnd) {
                            this.pendingCoolDownEnd = false;
                            this.isCoolingDown = false;
                            BoostCardEventBus.post(new BoostEvent(4));
                            scheduleCoolDown();
                        } else if (this.isCoolingDown) {
                            this.hasPendingCoolDown = true;
                        }
                    }
                } else {
                    Iterator it = boostedUsersMessage.promoteAds.iterator();
                    while (it.hasNext()) {
                        PromoteAdBoostedUsers promoteAdBoostedUsers2 = (PromoteAdBoostedUsers) it.next();
                        // addPromoteAd's result is ignored here, so no timer is scheduled, and
                        // event 1 is posted once after all ads rather than per ad.
                        BoostCardState.addPromoteAd(promoteAdBoostedUsers2.adId);
                        this.isPromoting = true;
                    }
                    BoostCardEventBus.post(new BoostEvent(1));
                }
            }
        }
    }
}
