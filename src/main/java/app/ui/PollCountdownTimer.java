/*
 * Counts down a poll's last minutes in one-second steps for a BulletinPollContentWidget, writing
 * minutes and seconds into its status line on every tick. When time runs out, it asks the widget's
 * list view model to replace the item with a copy whose actionType is UPDATE, so the rebind runs
 * without animation.
 */
package app.ui;

import android.os.CountDownTimer;

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel;

import java.util.Arrays;

public final class PollCountdownTimer extends CountDownTimer {
    public final BulletinPollContentWidget widget;
    public final BulletinPollItem item;

    public PollCountdownTimer(BulletinPollContentWidget bulletinPollContentWidget, BulletinPollItem bulletinPollItem, long j) {
        super(j, 1000L);
        this.widget = bulletinPollContentWidget;
        this.item = bulletinPollItem;
    }

    @Override
    public final void onFinish() {
        BulletinListViewModel bulletinListViewModel = this.widget.listViewModel;
        if (bulletinListViewModel != null) {
            BulletinPollItem bulletinPollItem = this.item;
            bulletinListViewModel.updateItem(bulletinPollItem,
                    BulletinPollItem.copy$default(bulletinPollItem, null, false, false, false, false, 0, 0,
                            PollActionType.UPDATE.ordinal(), null, 917503),
                    BulletinUpdateType.UPDATE);
        }
    }

    /**
     * For example, 125,000 ms left gives 2 minutes and 5000 / 1000 = 5 seconds, shown as "2:05";
     * seconds are padded to two digits and minutes are not.
     */
    @Override
    public final void onTick(long j) {
        long j2 = 60000;
        long j3 = j / j2;
        String seconds = FrameworkHooks.format("%02d", Arrays.copyOf(new Object[]{Long.valueOf(j % j2 / 1000)}, 1));
        this.widget.updateRemainingTime(StringBuilderPool.toStringAndRecycle(
                StringBuilderPool.obtain().append(j3).append(':').append(seconds)));
    }
}
