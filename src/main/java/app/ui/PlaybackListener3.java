/*
 * Player callback bridge that drives a LiveAvatarStreamController. Four callbacks act. onPlay
 * records timing, shows the overlay, reports success, and either schedules a delayed runnable for
 * the rest of the player duration or starts the player at once. onError and onMessage stop the
 * live stream with a reason. onReport stops it on completion and then parses the room id of the
 * holder's badge. The visibility, readiness, activity, position and tag queries answer false or
 * null, and the other callbacks do nothing.
 */
package app.ui;

import lambda.DelayedRunnable;

import android.os.SystemClock;
import android.view.View;

import com.bytedance.mt.protector.impl.string2number.CastLongProtector;

/**
 * Forwards player callbacks to a {@link LiveAvatarStreamController}.
 */
public final class PlaybackListener3 implements LiveCardBridge {

    public final LiveAvatarStreamController tracker;

    @Override
    public final void onViewReady(int width, int height, View view) {
    }

    @Override
    public final boolean isVisible() {
        return false;
    }

    @Override
    public final void onPlay() {
        // Play callbacks are ignored unless the controller is marked as playing, so a late
        // callback after a stop does not show the overlay again.
        if (!this.tracker.isPlaying) {
            return;
        }
        this.tracker.playStartTime = Long.valueOf(SystemClock.elapsedRealtime());
        // A load start time of zero means it was never set, so it is taken as now and the elapsed
        // duration below is about 0.
        if (this.tracker.loadStartTime == 0) {
            this.tracker.loadStartTime = SystemClock.elapsedRealtime();
        }
        this.tracker.postShowState(true);
        this.tracker.recordStopTime();
        String s = null;
        // A null reason is reported here, where onError passes the error text.
        this.tracker.reportResult(s);

        long duration = SystemClock.elapsedRealtime() - this.tracker.loadStartTime;
        // With a player duration of 3000 ms and a load that began 1000 ms ago, the delay is 3000 −
        // 1000 − 200 = 1800 ms. After 2900 ms it would be −100, and the player starts at once.
        long delay = PlayerDurationUtil.getPlayerDuration() - duration - 200;
        if (delay > 0) {
            DelayedRunnable delayedRunnable = new DelayedRunnable(this.tracker, 173);
            ViewUtils5.postDelayed(delay, this.tracker.getHandler(), delayedRunnable);
        } else {
            this.tracker.startPlayer();
        }
    }

    @Override
    public final void onError(String t) {
        // The stop reason is the error text prefixed with "playerMediaError ", while the result
        // report gets the bare text.
        this.tracker.stopLive("playerMediaError " + t );
        this.tracker.reportResult(t);
    }

    /**
     * Stops the stream and checks that the room id of the current badge parses as a number.
     */
    @Override
    public final void onReport(String info) {
        // The stream is stopped before any check, so the early returns below cannot skip the stop.
        this.tracker.stopLive("playComplete");
        LiveAvatarOverlayBase overlay = this.tracker;

        Long l;
        try {
            // A missing holder, badge or room id, a failed parse or any throwable ends the call
            // quietly.
            AvatarStyleConfig roomHolder = overlay.roomHolder;
            if (roomHolder == null) {
                return;
            }
            AvatarLiveState avatarLiveState = roomHolder.badge;
            if (avatarLiveState == null) {
                return;
            }
            String str2 = avatarLiveState.roomId;
            if (str2 == null) {
                return;
            }
            l = CastLongProtector.parseLong(str2);
            if (l == null) {
                return;
            }
        } catch (Throwable throwable) {
            return;
        }
        l.longValue();
        // This part runs only once the room id has parsed to a non-null number. A badge with a
        // hangout event then creates a HangoutTimedEvent.
        AvatarStyleConfig roomHolder = overlay.roomHolder;
        if (roomHolder != null) {
            AvatarLiveState avatarLiveState = roomHolder.badge;
            if (avatarLiveState != null && avatarLiveState.hangoutEvent != null) {
                new HangoutTimedEvent();
            }
        }
    }

    @Override
    public final void onAction(String msg) {
    }

    /**
     * Stops the stream when the player reports a subscriber-only message.
     */
    @Override
    public final void onMessage(String msg) {
        // A missing player controller means the message is ignored. Otherwise the stream stops
        // with reason "subOnly" when checkSubOnly accepts the message.
        PlayerController8 PlayerController8 = this.tracker.handler.getValue();
        if (PlayerController8 != null) {
            if (PlayerController8.checkSubOnly(msg)) {
                this.tracker.stopLive("subOnly");
            }
        }
    }

    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final void onStart6() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onAttached() {
    }

    @Override
    public final void onDetached() {
    }

    @Override
    public final void onPlayerEvent(PlayerEvent event, Object obj) {
    }

    @Override
    public final void bindData(SeiFrameInfo seiFrameInfo) {
    }

    @Override
    public final Integer getPosition() {
        return null;
    }


    @Override
    public final Object getTag() {
        return null;
    }

    public PlaybackListener3(LiveAvatarStreamController controller) {
        this.tracker = controller;
    }

}
