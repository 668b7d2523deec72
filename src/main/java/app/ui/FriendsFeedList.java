/*
 * Feed list that sets up its layout manager, component binding and attach handling in the
 * constructor. It keeps the last list config it applied, so the preload count can be changed later
 * without losing the other settings. Programmatic jumps can be bracketed by a fake-scroll
 * listener, and fling speed is scaled by a configured factor.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.ss.android.ugc.aweme.friendstab.experiment.FriendsV3FeedsScrollConfig;
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ui.FriendsV3PowerList$1;
import com.ss.android.ugc.aweme.tux.business.powerlist.LoadingFooterCell;

public class FriendsFeedList extends PowerList {
    /**
     * Stays null unless setOnFakeScrollListener ran while the player setting was 1.
     */
    public FakeScrollListener fakeScrollListener;
    /**
     * The last config passed to setListConfig; null until the first call.
     */
    public ListConfig3 listConfig;

    public FriendsFeedList(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public FriendsFeedList(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        setLayoutManager(new FriendsV3PowerList$1(context));
        ViewBinder9.bind(this, (ComponentRegistry) ComponentRegistry10.registry.getValue());
        addOnAttachStateChangeListener(new RecyclerScrollAttachListener());
    }

    /**
     * Builds a new config on every call; nothing is stored or applied here.
     */
    public final ListConfig3 getDefaultConfig() {
        ListConfig3 listConfig3 = new ListConfig3();
        listConfig3.prefetchOffset = FriendsFeedConfigs.getConfig().loadMorePrefetchOffset;
        listConfig3.preloadPrevCount = 0;
        listConfig3.enableFooter = false;
        listConfig3.footerCell = LoadingFooterCell.class;
        listConfig3.tag = "friends_feed_v3";
        return listConfig3;
    }

    @Override
    public void setListConfig(ListConfig3 listConfig3) {
        super.setListConfig(listConfig3);
        this.listConfig = listConfig3;
    }

    public final ListConfig3 getCurrentConfig() {
        // With no applied config this returns a fresh default that is not applied, so edits to it
        // change nothing until it is passed to setListConfig.
        ListConfig3 listConfig3 = this.listConfig != null ? this.listConfig : getDefaultConfig();
        return listConfig3;
    }

    public final void setPreloadPrevCount(int i) {
        ListConfig3 listConfig3 = this.listConfig;
        if (listConfig3 != null) {
            // nothing to do when an applied config already has this count
            if (i == listConfig3.preloadPrevCount) {
                return;
            }
        } else {
            // With no applied config the equality check is skipped, so even a count of 0 applies
            // the full default config.
            listConfig3 = getDefaultConfig();
        }
        // Changes the config object already held, then re-applies it, so its other fields are
        // kept.
        listConfig3.preloadPrevCount = i;
        setListConfig(listConfig3);
    }

    public final void setOnFakeScrollListener(FakeScrollListener fakeScrollListener) {
        // Otherwise the call is ignored and any earlier listener stays in place.
        if (((Number) PlayerSettingsHolderAG.listPlayerFakeScrollModel.getValue()).intValue() == 1) {
            this.fakeScrollListener = fakeScrollListener;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView
    public final void scrollToPosition(int i) {
        if (this.fakeScrollListener != null) {
            this.fakeScrollListener.onBeforeScroll();
        }
        super.scrollToPosition(i);
        if (this.fakeScrollListener != null) {
            this.fakeScrollListener.onAfterScroll();
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView
    public boolean fling(int velocityX, int velocityY) {
        // Both velocities are scaled and then truncated toward zero: with a factor of 0.8, 1001
        // becomes 800 and -1001 becomes -800.
        boolean fling = super.fling((int) (velocityX * ((FriendsV3FeedsScrollConfig) FeedsScrollConfigHolder.scrollConfigValue.getValue()).flingFactor), (int) (velocityY * ((FriendsV3FeedsScrollConfig) FeedsScrollConfigHolder.scrollConfigValue.getValue()).flingFactor));
        return fling;
    }
}
