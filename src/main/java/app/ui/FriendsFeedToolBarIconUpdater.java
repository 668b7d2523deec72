/*
 * Keeps the first toolbar slot of the friends feed in step with icon models held on a shared
 * FriendsFeedProtocol. When the list is first ready, slot 0 is shown with the protocol's friends
 * icon. On each later change, the updater builds a story-entrance icon if none is cached, stores
 * the result on the protocol, and swaps it into slot 0 when one exists. Because the cache lives on
 * the protocol, a successful build is reused by later changes. A failed build leaves null there
 * and is retried on the next change.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.friendstab.model.ToolBarIconModel;
import com.ss.android.ugc.aweme.friendstab.tab.FriendsFeedProtocol;
import com.ss.android.ugc.aweme.friendstab.tab.FriendsFeedProtocol$initStoryEntranceIconModel$1;
import com.ss.android.ugc.aweme.friendstab.tab.StateOwner;

import java.util.List;

public final class FriendsFeedToolBarIconUpdater implements FriendsListListener {
    public final FriendsFeedProtocol protocol;

    public FriendsFeedToolBarIconUpdater(FriendsFeedProtocol friendsFeedProtocol) {
        this.protocol = friendsFeedProtocol;
    }

    /**
     * Reads slot 0 without a size check, so the list needs at least one entry; it is made visible
     * and given the friends icon model.
     */
    @Override
    public void onListReady(List<? extends ToolBarIconItem> list) {
        ((ToolBarIconItem) ListProtector.get(list, 0)).setVisible(true);
        ((ToolBarIconItem) ListProtector.get(list, 0)).setIconModel(this.protocol.friendsIconModel);
    }

    @Override
    public void onListChanged(List<? extends ToolBarIconItem> list) {
        ToolBarIconModel icon_model;
        // The story icon is built only while the cached model is null; storing null after a failed
        // build makes the next change try again.
        if (this.protocol.storyEntranceIconModel == null) {
            FriendsFeedProtocol friendsFeedProtocol = this.protocol;
            Context context = friendsFeedProtocol.context;
            // Without a context, or with the app component disabled, no story icon is built.
            if (context == null || !AppComponentHolder.INSTANCE.getComponent().isEnabled()) {
                icon_model = null;
            } else {
                // The generator is stored on the protocol before the lifecycle observer is
                // registered and before a view is created from it.
                StoryToolBarViewGenerator tabItemNewStoryToolBarViewGenerator = StoryServiceDelegate.INSTANCE.getStoryFriendsService().newStoryToolBarViewGenerator();
                if (tabItemNewStoryToolBarViewGenerator != null) {
                    friendsFeedProtocol.storyItem = tabItemNewStoryToolBarViewGenerator;
                    // The observer is added only when both a lifecycle owner and its lifecycle are
                    // available; the icon is still built either way.
                    LifecycleOwner owner = StateOwner.Companion.getLifecycleOwner();
                    if (owner != null) {
                        Lifecycle lifecycle = owner.getLifecycle();
                        if (lifecycle != null) {
                            lifecycle.addObserver(new FriendsFeedProtocol$initStoryEntranceIconModel$1(friendsFeedProtocol));
                        }
                    }
                    StoryToolBarViewGenerator storyItem = friendsFeedProtocol.storyItem;
                    // A generator that returns no view leaves the icon model null.
                    View viewCreateView = storyItem != null ? storyItem.createView(context) : null;
                    // Wraps the generated view in a toolbar model with the DEFAULT style; every
                    // other argument is a fixed constant.
                    icon_model = viewCreateView != null ? new ToolBarIconModel(false, 0, 0, IconStyle.DEFAULT, false, null, viewCreateView, null, null, true, null) : null;
                } else {
                    icon_model = null;
                }
            }
            friendsFeedProtocol.storyEntranceIconModel = icon_model;
        }
        ToolBarIconModel storyEntranceIconModel = this.protocol.storyEntranceIconModel;
        // With no story icon, slot 0 keeps whatever model and visibility it already had.
        if (storyEntranceIconModel != null) {
            ((ToolBarIconItem) ListProtector.get(list, 0)).setIconModel(storyEntranceIconModel);
            ((ToolBarIconItem) ListProtector.get(list, 0)).setVisible(true);
        }
    }
}
