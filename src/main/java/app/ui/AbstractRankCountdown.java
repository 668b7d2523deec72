/*
 * Schedules a rank sticker's countdown work on a main-looper handler, with all times in seconds
 * and turned into milliseconds only when posting. scheduleTick reads currentState and may show the
 * sticker for the anchor. It rolls an expired endTime forward by one period, posts a refresh task
 * intervalSeconds before the end, and then either schedules the next tick or posts a task for the
 * end time. refreshTick reposts the tick only when nextTickTime differs from the one last
 * scheduled. Subclasses decide through canShowNow and isEnabledNow.
 */
package app.ui;

import app.common.DelayedRunnable;

import android.os.Looper;

import com.bytedance.android.livesdk.rank.api.RankTypeV2;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public abstract class AbstractRankCountdown<T extends RankStickerModel> implements RankStickerCallbacks {
    public final DataChannel channel;
    public final DelayedRunnable tickTask;
    public boolean loading;
    public T currentState;
    public T pendingState;
    public long delayMillis;
    public long lastScheduledTime;
    public boolean started;
    public final BPEAHandler handler;
    /**
     * Window length in seconds: the sticker may be shown only while less than this remains, and
     * the refresh task fires this long before the end.
     */
    public int intervalSeconds = 3600;

    public AbstractRankCountdown(DataChannel channel) {
        this.channel = channel;
        handler = new BPEAHandler(Looper.getMainLooper());
        // One reused tick task, so refreshTick can cancel it with removeCallbacks; scheduleTick
        // builds fresh tasks on each call and never cancels them.
        tickTask = new DelayedRunnable(this, 150);
    }

    // Type 2 rules end at baseTime + offset; otherwise the settle offset is added to now or to the model's end time.
    public static long computeEndTime(RankStickerModel model, RankTypeV2 rankType, long offset, long baseTime, boolean fromNow) {
        CountdownRule rule = model.countdownRule;
        if (rule != null && rule.type == 2) {
            return baseTime + offset;
        }
        // A null rule falls through to model.endTime; fromNow matters only for type 1 rules.
        if (fromNow && rule != null && rule.type == 1) {
            return TimeUtils5.nowSeconds() + RankTimeHelper.getSettleOffset(rankType);
        }
        return model.endTime + RankTimeHelper.getSettleOffset(rankType);
    }

    @Override
    public final void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public final boolean isLoading() {
        return loading;
    }

    public final void refreshTick() {
        if (started && isEnabledNow()) {
            // Removing the pending tick before rescheduling keeps two ticks from being queued for
            // the same state.
            if (currentState != null && lastScheduledTime != currentState.nextTickTime) {
                handler.removeCallbacks(tickTask);
                scheduleNextTick(TimeUtils5.nowSeconds());
            }
        }
    }

    public final void scheduleTick() {
        T state = currentState;
        if (state == null) {
            return;
        }
        long now = TimeUtils5.nowSeconds();
        long remainDuration = state.endTime - now;
        if (LiveUtilsKt.isAnchor(channel) && !loading && !RankStickerUtils.hasActiveRankData(channel) && canShowNow()) {
            // Example with intervalSeconds 3600: 1800 seconds remaining qualifies, while 5 or 3600
            // do not.
            if (remainDuration >= 10 && remainDuration < intervalSeconds && OptOutChecker.getRankSwitchStatus(channel) == (int) RankSwitchSetting.RANK_SWITCH_STATUS_ON.getValue()) {
                showSticker(true);
            }
        }
        now = TimeUtils5.nowSeconds();
        long endTime = state.endTime;
        // Only one period is added, so the end time can still be in the past after the update. The
        // model behind currentState is changed in place.
        if (now >= endTime) {
            state.endTime = endTime + state.period;
        }
        DelayedRunnable refreshTask = new DelayedRunnable(this, 149);
        T refreshState = currentState;
        if (refreshState != null) {
            long duration = refreshState.endTime - now;
            // Example with period 86400 and interval 3600: duration 7200 posts after 3600 s, and
            // duration 1800 posts after 1800+86400-3600 = 84600 s. A negative duration posts
            // nothing.
            if (duration >= intervalSeconds) {
                ViewUtils5.postDelayed((duration - intervalSeconds) * 1000, handler, refreshTask);
            } else if (duration >= 0) {
                ViewUtils5.postDelayed((duration + refreshState.period - intervalSeconds) * 1000, handler, refreshTask);
            }
        }
        if (isEnabledNow()) {
            scheduleNextTick(now);
        } else {
            DelayedRunnable switchTask = new DelayedRunnable(this, 148);
            T switchState = currentState;
            if (switchState != null) {
                // This value is in seconds and is multiplied by 1000 when posted.
                long leftMillis = switchState.endTime - now;
                if (leftMillis >= 0) {
                    ViewUtils5.postDelayed(leftMillis * 1000, handler, switchTask);
                }
            }
        }
    }

    public final void scheduleNextTick(long now) {
        if (!isEnabledNow()) {
            return;
        }
        T state = currentState;
        if (state == null) {
            return;
        }
        long nextTime = state.nextTickTime;
        // Recorded even when the delay is negative and nothing is posted, so refreshTick will not
        // retry the same nextTickTime.
        lastScheduledTime = nextTime;
        long delay = nextTime - now;
        if (delay >= 0) {
            ViewUtils5.postDelayed(delay * 1000, handler, tickTask);
        }
    }

    public long getExtraDelay() {
        return 0;
    }

    public abstract boolean canShowNow();

    public abstract boolean isEnabledNow();
}
