/*
 * Manual updates stamp lastRefreshTime, which hasFreshPlayers compares against the configured
 * delay, while other updates only raise needsRefresh. hasFreshPlayers cannot return true until
 * startRefresh has run.
 */
package app.ui;

import Y.CallbackConsumer6;

import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo;
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.MultiGuestManagePanelRefreshDelayTimeSetting;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds the player lists of the manage panel and a periodic refresh timer.
 */
public final class MultiGuestRefreshController extends InviteListenerHolder {

    public long lastRefreshTime;
    public boolean refreshStarted;
    /**
     * Read once from the setting at construction and used both as the timer period and, multiplied
     * by 1000, as the freshness window in milliseconds.
     */
    public final long refreshDelaySeconds;
    public Disposable8 refreshSubscription;

    public List<? extends LinkPlayerInfo> players = new ArrayList();
    public List<? extends LinkPlayerInfo> guestPlayers = new ArrayList();
    public final AtomicBoolean needsRefresh = new AtomicBoolean(false);

    public MultiGuestRefreshController(OnLinkPlayerListChangedListener listener) {
        super(listener);
        refreshDelaySeconds = (long) MultiGuestManagePanelRefreshDelayTimeSetting.INSTANCE.getValue();
    }

    /**
     * For example, with a delay of 5, lists stamped 4000 ms ago count as fresh and lists stamped
     * 5001 ms ago do not, and an empty list is never fresh.
     */
    public final boolean hasFreshPlayers() {
        if (!refreshStarted) return false;
        // Cached lists are only used while they are younger than the refresh delay.
        return System.currentTimeMillis() - lastRefreshTime <= refreshDelaySeconds * 1000
                && players != null && !players.isEmpty();
    }

    public final void startRefresh() {
        refreshStarted = true;
        // The first tick comes after one full delay and then repeats every delay, both in seconds.
        Disposable disposable = IntervalObservable.interval(refreshDelaySeconds, refreshDelaySeconds, TimeUnit.SECONDS)
                .compose(new IoMainSchedulerTransformer<>())
                .subscribe(new CallbackConsumer6(this, 55), new CallbackConsumer6(this, 56));

        Disposable8 old = this.refreshSubscription;
        // The new subscription is created before the old one is disposed, so calling startRefresh
        // again replaces the timer instead of adding a second one.
        if (old != null) {
            old.dispose();
        }
        this.refreshSubscription = (Disposable8) disposable;
    }

    public final void updatePlayers(List<? extends LinkPlayerInfo> players, List<? extends LinkPlayerInfo> guestPlayers, boolean isManual) {
        // Copying means later changes to the caller's lists do not alter the cached ones.
        this.players = new ArrayList<>(players);
        this.guestPlayers = new ArrayList<>(guestPlayers);

        if (isManual) {
            lastRefreshTime = System.currentTimeMillis();
        } else {
            needsRefresh.set(true);
        }
    }
}
