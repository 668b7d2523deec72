/*
 * Consumer that ignores its value and, between trace markers, advances the bar's task progress by
 * one and refreshes its text. It then records the unlock item in LiveTaskStore and raises the
 * store's change flag.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.feed.platform.cell.interact.bottom.bar.LiveTaskBarBottomBarAssem;

public final class LiveTaskUnlockConsumer<T> implements Consumer2 {
    public final LiveTaskBarBottomBarAssem assem;
    public final Aweme taskAweme;
    public final Aweme unlockAweme;

    public LiveTaskUnlockConsumer(LiveTaskBarBottomBarAssem liveTaskBarBottomBarAssem, Aweme aweme, Aweme aweme2) {
        this.assem = liveTaskBarBottomBarAssem;
        this.taskAweme = aweme;
        this.unlockAweme = aweme2;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("LiveTaskBarBottomBarAssem@c786.unlockTask$1");
        LiveTaskBarBottomBarAssem liveTaskBarBottomBarAssem = this.assem;
        // The counter is raised before updateTaskText, so the refreshed text already shows the new
        // count; for example, 2 becomes 3 before the text is rebuilt.
        liveTaskBarBottomBarAssem.taskProgress++;
        liveTaskBarBottomBarAssem.updateTaskText(this.taskAweme);
        // The id set and the state map are written only when a task item exists, and both are
        // keyed by the unlock item's id.
        if (this.taskAweme != null) {
            LiveTaskStore store = LiveTaskStore.INSTANCE;
            String aid = this.unlockAweme.getAid();
            store.getClass();
            LiveTaskStore.unlockedAwemeIds.add(aid);
        }
        if (this.taskAweme != null) {
            LiveTaskStore store2 = LiveTaskStore.INSTANCE;
            String aid2 = this.unlockAweme.getAid();
            store2.getClass();
            // Puts 1 for that id, replacing any earlier entry for it.
            LiveTaskStore.unlockStates.put(aid2, 1);
        }
        LiveTaskStore store3 = LiveTaskStore.INSTANCE;
        Aweme aweme = this.unlockAweme;
        store3.getClass();
        // recordUnlock runs whether or not a task item exists.
        LiveTaskStore.recordUnlock(aweme);
        // The flag is set last, after every store write above.
        LiveTaskStore.unlockChanged = true;
        TraceLogger.end("LiveTaskBarBottomBarAssem@c786.unlockTask$1");
    }
}
