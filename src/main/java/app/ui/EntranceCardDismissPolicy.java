/*
 * Decides whether more than a given number of days has passed since the entrance card was last
 * dismissed, using the timestamp stored in the store's repository.
 */
package app.ui;

import java.util.concurrent.TimeUnit;

public final class EntranceCardDismissPolicy {
    public final SocialAvatarStore store;

    
    public EntranceCardDismissPolicy(SocialAvatarStore store) {
        this.store = store;
    }

    public final boolean isDismissWindowElapsed(int i) {
        SocialAvatarStore socialAvatarStore = this.store;
        long currentTimeMillis = System.currentTimeMillis();
        // A missing timestamp reads as 0, so the window has elapsed unless the day count reaches
        // the current epoch time.
        long j = socialAvatarStore.getRepo().getLong("entrance_card_last_dismissed_timestamp_key", 0L);
        TimeUnit timeUnit = TimeUnit.DAYS;
        // The comparison is strict: with i = 3 the time must be more than 259200000 ms past the
        // dismissal.
        return currentTimeMillis > j + timeUnit.toMillis((long) i);
    }
}
