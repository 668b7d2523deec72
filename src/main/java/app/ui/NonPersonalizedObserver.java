/*
 * androidx Observer that reacts to a change in the non-personalized feed. It either notifies the
 * friends login state or dispatches a NON_PERSONALIZED_CHANGED red-dot refresh. The skipNext flag
 * on the shared ColdStartOwner lets one change be ignored, and nothing happens while the friends
 * tab is enabled. DotNumberFlag chooses between two branch rules. Both depend on whether the
 * FRIENDS_FEED fragment is a FeedFragment and whether the user is logged in.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.bytedance.hox.Hox;
import com.bytedance.pumbaa.utility.method_id.MethodIDManager;
import com.ss.android.ugc.aweme.feed.ui.FeedFragment;

public final class NonPersonalizedObserver<T> implements Observer {
    public final ColdStartOwner owner;
    public final HostActivity              activity;

    public NonPersonalizedObserver(ColdStartOwner owner, HostActivity c) {
        this.owner = owner;
        this.activity = c;
    }

    @Override
    public final void onChanged(Object value) {
        ColdStartOwner current = owner;
        // skipNext is used up here: one change is dropped and the flag is cleared, so the next
        // change is handled.
        if (current.skipNext) {
            current.skipNext = false;
            return;
        }
        if (FriendsTabConfig.isFriendsTabEnabled()) {
            return;
        }
        
        // Flag on: acts only when there is no FeedFragment or the user is logged out. It then
        // notifies when red-dot logic is disabled, and dispatches otherwise, never both.
        if (DotNumberFlag.createdSource()) {
            ColdStartOwner coldStartOwner = owner;
            HostActivity activity = this.activity;
            
            coldStartOwner.getClass();
            // Looks up the fragment registered under FRIENDS_FEED in the activity's Hox container.
            Fragment feed = Hox.Companion.get(activity).findFragment("FRIENDS_FEED");
            
            if (!(feed instanceof FeedFragment) || feed == null || !FriendsLoginState.instance.isLoggedIn()) {
                if (!AppComponentHolder.instance.getComponent().redDotLogic().isEnabled()) {
                    FriendsLoginState.instance.notifyChange(RedDotScene.NON_PERSONALIZED_FEED_CHANGE.getScene(), "", "unknown");
                    return;
                }

                RedDotDispatcher dispatcher = RedDotDispatcher.INSTANCE;
                RedDotSource source = RedDotSource.NON_PERSONALIZED_CHANGED;

                // The method ID is flushed after the dispatch only when shouldRecord returned
                // true.
                boolean recording = MethodIDManager.shouldRecord(137209);
                dispatcher.getClass();
                RedDotDispatcher.dispatch(source, null);
                if (recording) {
                    MethodIDManager.flush();
                }
            }
        } else {
            // Flag off: notifies when no FeedFragment is found, then dispatches only if the user
            // is logged out. So a logged-out user with no feed fragment gets both.
            ColdStartOwner coldStartOwner = owner;
            HostActivity activity = this.activity;
            
            coldStartOwner.getClass();
            Fragment feed = Hox.Companion.get(activity).findFragment("FRIENDS_FEED");
            
            if (!(feed instanceof FeedFragment) || feed == null) {
                FriendsLoginState.instance.notifyChange(RedDotScene.NON_PERSONALIZED_FEED_CHANGE.getScene(), "", "unknown");
            }

            if (FriendsLoginState.instance.isLoggedIn()) {
                return;
            }

            RedDotDispatcher dispatcher = RedDotDispatcher.INSTANCE;
            RedDotSource source = RedDotSource.NON_PERSONALIZED_CHANGED;

            boolean recording = MethodIDManager.shouldRecord(137209);
            dispatcher.getClass();
            RedDotDispatcher.dispatch(source, null);
            if (recording) {
                MethodIDManager.flush();
            }
        }
    }
}
