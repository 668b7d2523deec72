/*
 * Ties pager scroll state to the collection component's loop mode. When a drag begins, it notifies
 * the collection's scroll callback and switches to looping the current video. When scrolling
 * settles, it applies the mode the component resolves.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.collection.collection.ability.CollectionVHAbility;
import com.ss.android.ugc.aweme.feed.collection.collection.component.BaseFeedCollectionViewPagerComponent;

public final class CollectionPageChangeListener extends NoopPageChangeListener {
    public final BaseFeedCollectionViewPagerComponent component;

    public CollectionPageChangeListener(BaseFeedCollectionViewPagerComponent component) {
        this.component = component;
    }

    @Override // app.ui.NoopPageChangeListener
    public final void onPageScrollStateChanged(int state) {
        // State 1 starts a drag and state 0 ends scrolling; any other value, such as 2, changes
        // nothing.
        if (state != 0) {
            if (state == 1) {
                CollectionVHAbility ability = (CollectionVHAbility) this.component.trackerLazy.getValue();
                CollectionData data;
                CollectionScrollCallback callback;
                // A missing tracker, missing collection data or missing callback only skips the
                // notification; the loop mode is still switched.
                if (!(ability == null || (data = ability.getCollectionData()) == null || (callback = data.getCallback()) == null)) {
                    callback.onScrollStart();
                }
                this.component.addListener(LoopMode.LOOP_CURRENT_VIDEO);
                return;
            }
            return;
        }
        // The idle case asks the component which loop mode to use, passing -1, rather than
        // applying a fixed mode.
        this.component.addListener(this.component.resolveLoopMode(-1));
    }
}
