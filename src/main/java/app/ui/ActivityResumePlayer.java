/*
 * Resumes playback in the host activity's visible feed. resumePlay takes the first fragment in the
 * host's support FragmentManager list that is a DetailPageFragment or an ActivityMarker. A detail
 * page goes straight to its feed panel ability. For a marker, its current fragment is first
 * unwrapped through FragmentUnwrapper. Either way, the feed panel's player component is then asked
 * to try resuming. Each missing link in the chain ends the call silently: a different activity
 * type, a null list, no ability or no player.
 */
package app.ui;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ss.android.ugc.aweme.detail.ui.DetailPageFragment;
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;
import com.ss.android.ugc.feed.platform.panel.player.IPlayerComponentAbility;

import java.util.List;

public final class ActivityResumePlayer implements FeedPlayerAbility {
    public final Activity activity;

    public ActivityResumePlayer(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void resumePlay() {
        Activity host = this.activity;
        Fragment fragment = null;
        // Only a HostActivity exposes the support FragmentManager used here. Any other Activity
        // leaves fragment null, so nothing is resumed.
        if (host instanceof HostActivity) {
            FragmentManager supportFragmentManager = ((HostActivity) host).getSupportFragmentManager();
            if (supportFragmentManager != null) {
                List<Fragment> fragments = supportFragmentManager.LJJLIIIJL();
                if (fragments != null) {
                    // First detail page or tab container in the back stack.
                    for (Fragment candidate : fragments) {
                        // The loop stops at the first match. For example, in a list of [other,
                        // ActivityMarker, DetailPageFragment], the marker is chosen.
                        if (candidate instanceof DetailPageFragment || candidate instanceof ActivityMarker) {
                            fragment = candidate;
                            break;
                        }
                    }
                }
            }
        }
        // A null or unmatched fragment fails both instanceof checks, so the method returns with no
        // effect.
        if (fragment instanceof DetailPageFragment) {
            IFeedPanelPlatformAbility feedAbility = FeedPanelResolver.getFeedPanelAbility(fragment);
            if (feedAbility != null) {
                IPlayerComponentAbility player = feedAbility.getPlayerComponentAbility();
                if (player != null) {
                    player.tryResumePlay();
                }
            }
        } else if (fragment instanceof ActivityMarker) {
            // A marker with no current fragment, or one that unwraps to null, also ends the call
            // without resuming.
            Fragment curFragment = ((ActivityMarker) fragment).getCurFragment();
            if (curFragment != null) {
                Fragment unwrapFragment = FragmentUnwrapper.unwrapFragment(curFragment);
                if (unwrapFragment != null) {
                    IFeedPanelPlatformAbility feedAbility = FeedPanelResolver.getFeedPanelAbility(unwrapFragment);
                    if (feedAbility != null) {
                        IPlayerComponentAbility player = feedAbility.getPlayerComponentAbility();
                        if (player != null) {
                            player.tryResumePlay();
                        }
                    }
                }
            }
        }
    }
}
