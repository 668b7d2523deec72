/*
 * Shows the interaction panel for one Aweme in a host activity, creating an InteractionFragment on
 * the first call and reusing it later. Fragments are tagged by activity class and aid, and their
 * tags are queued in FragmentStackHolder.fragmentTags so that the oldest is dropped once five are
 * held. New panels record timing in per-aid metrics, while reused ones are refreshed, shown again
 * and optionally scrolled to a comment.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.ies.uikit.base.AbsFragment;
import com.bytedance.keva.Keva;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.now.interaction.NowFeedMobHierarchyData;
import com.ss.android.ugc.now.interaction.ui.InteractionFragment;
import com.ss.android.ugc.now.interaction.ui.NowCommentListFragment;

import java.util.LinkedList;
import java.util.List;

public final class InteractionFragmentHelper {
    public static void showInteractionFragment(HostActivity activity, Aweme aweme, String enterFrom, NowFeedMobHierarchyData hierarchyData, boolean scrollToComment, Comment comment, Integer position, String enterMethod, boolean fullScreen, Long startTime) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        String aid = aweme.getAid();
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append(activity.getClass().getName());
        newBuilder.append('_');
        newBuilder.append(aid);
        // For example, activity class app.MainActivity and aid 42 give app.MainActivity_42, so the
        // same aweme in another activity gets its own fragment.
        String fragmentTag = StringBuilderUtils.build(newBuilder);
        InteractionFragment interactionFragment = (InteractionFragment) fragmentManager.findFragmentByTag(fragmentTag);
        if (interactionFragment == null) {
            // At most five interaction fragments are kept; the oldest one is removed first
            if (FragmentStackHolder.fragmentTags.getValue().size() == 5) {
                // poll takes the head tag out of the queue even when no fragment carries it, so
                // the queue shrinks either way.
                Fragment oldestFragment = fragmentManager.findFragmentByTag(FragmentStackHolder.fragmentTags.getValue().poll());
                if (oldestFragment != null) {
                    FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
                    beginTransaction.remove(oldestFragment);
                    beginTransaction.commit();
                }
            }
            Fragment fragment = new InteractionFragment();
            InteractionFragment interactionFragment2 = (InteractionFragment) fragment;
            interactionFragment2.aweme = aweme;
            interactionFragment2.enterFrom = enterFrom;
            interactionFragment2.hierarchyData = hierarchyData;
            interactionFragment2.scrollToComment = scrollToComment;
            interactionFragment2.comment = comment;
            interactionFragment2.position = position;
            interactionFragment2.enterMethod = enterMethod;
            interactionFragment2.fullScreen = fullScreen;
            // Metrics come from the per-aid cache; a null startTime is stored as 0.
            InteractionMetrics metrics = InteractionMetricsCache.obtain(aweme.getAid());
            long time = 0;
            if (startTime != null) {
                time = startTime.longValue();
            }
            metrics.startTime = time;
            metrics.showTime = System.currentTimeMillis();
            metrics.enterMethod = enterMethod;
            // Appending to the tail keeps the queue ordered oldest first for the polling above.
            FragmentStackHolder.fragmentTags.getValue().add(fragmentTag);
            LinkedList<String> value = FragmentStackHolder.fragmentTags.getValue();
            if (0 == value.size()) {
                InteractionCountPruner.pruneOldEntries(Keva.getRepo("interaction_like_count"));
                InteractionCountPruner.pruneOldEntries(Keva.getRepo("interaction_comment_count"));
            }
            FragmentTransaction beginTransaction2 = fragmentManager.beginTransaction();
            // Adding under the same tag lets findFragmentByTag return this fragment on the next
            // call for the aweme.
            beginTransaction2.add(android.R.id.content, fragment, fragmentTag);
            beginTransaction2.commit();
            return;
        }
        // Only these four fields are refreshed; enterFrom and fullScreen keep their values from
        // creation.
        interactionFragment.aweme = aweme;
        interactionFragment.hierarchyData = hierarchyData;
        interactionFragment.position = position;
        interactionFragment.enterMethod = enterMethod;
        interactionFragment.show();
        if (scrollToComment) {
            List<AbsFragment> pages = interactionFragment.pageFragments;
            // Page 0 is taken to be the comment list and asked to locate the comment with its own
            // enterMethod.
            NowCommentListFragment commentFragment = (NowCommentListFragment) (pages != null ? (AbsFragment) ListProtector.get(pages, 0) : null);
            commentFragment.getCommentListVM().locateComment(comment, commentFragment.enterMethod);
        }
    }
}
