/*
 * Decides whether a landscape comment action should go ahead, returning true when no landscape
 * comment page or no container view is found. It first picks a fragment manager and a container,
 * preferring the nearest SceneHost ancestor of the current fragment inside an SAF activity and
 * falling back to the host activity. When both a LandscapeCommentPageContainer tagged
 * landscape_comment_page and the container exist, the comment service's visibility checks and the
 * page's shouldHandleComment decide the answer.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ss.android.ugc.aweme.SAFExtensionKt;
import com.ss.android.ugc.aweme.comment.services.CommentService;
import com.ss.android.ugc.aweme.commentv2.commentpage.commonvideo.BaseCommentPageContainerFragment;
import com.ss.android.ugc.aweme.commentv2.commentpage.landscapevideo.LandscapeCommentPageContainer;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.tiktok.lite.R;

public final class LandscapeCommentChecker {

    /**
     * When z is false and LandscapeCommentModeSetting is 2, the result is false before the page is
     * consulted; otherwise z has no effect.
     */
    public static boolean checkLandscapeComment(HostActivity hostActivity, Fragment currentFragment,
            Aweme awemeArg,
            boolean z) {
        BaseCommentPageContainerFragment cmtFragment = null;

        // Nearest scene host among the fragment and its parents, only inside a SAF activity
        SceneHost sceneHost = null;
        if (currentFragment != null) {
            Context context = currentFragment.getContext();
            Activity activity;
            if (context != null) {
                activity = SAFExtensionKt.getActivityFromContext(context);
            } else {
                activity = null;
            }
            // With SafConfig enabled, any SafActivity qualifies; otherwise the activity must also
            // report getEnableSAF as true.
            boolean checkIfInSaf = SafConfig.isSafEnabled() ? activity instanceof SafActivity
                    : activity instanceof SafActivity && ((SafActivity) activity).getEnableSAF();
            if (checkIfInSaf) {
                // Walks from the fragment up through its parents and stops at the first SceneHost,
                // so the closest one wins.
                for (Fragment currentFragment2 = currentFragment; currentFragment2 != null;
                        currentFragment2 = currentFragment2.getParentFragment()) {
                    if (currentFragment2 instanceof SceneHost) {
                        sceneHost = (SceneHost) currentFragment2;
                        break;
                    }
                }
            }
        }

        Fragment hostFragment = null;
        FragmentManager fragmentManager = null;
        // Repeats the SceneHost search, this time keeping the fragment and its child fragment
        // manager. It runs only when shouldUseSingleAct accepts the host found above and a current
        // fragment exists.
        if (CommentHelper.shouldUseSingleAct(sceneHost, false, false) && currentFragment != null) {
            Context context2 = currentFragment.getContext();
            Activity activity2;
            if (context2 != null) {
                activity2 = SAFExtensionKt.getActivityFromContext(context2);
            } else {
                activity2 = null;
            }
            boolean checkIfInSaf = SafConfig.isSafEnabled() ? activity2 instanceof SafActivity
                    : activity2 instanceof SafActivity && ((SafActivity) activity2).getEnableSAF();
            if (checkIfInSaf) {
                for (Fragment currentFragment3 = currentFragment; currentFragment3 != null;
                        currentFragment3 = currentFragment3.getParentFragment()) {
                    if (currentFragment3 instanceof SceneHost) {
                        hostFragment = currentFragment3;
                        fragmentManager = SAFExtensionKt.getChildFragmentManagerOf(hostFragment);
                        break;
                    }
                }
            }
        }
        // With no usable scene host, the activity's own fragment manager is searched.
        if (fragmentManager == null) {
            fragmentManager = hostActivity.getSupportFragmentManager();
        }

        Fragment findFragmentByTag = fragmentManager.findFragmentByTag("landscape_comment_page");
        // A fragment under that tag of any other type is ignored, which leads to returning true.
        if (findFragmentByTag instanceof LandscapeCommentPageContainer) {
            cmtFragment = (BaseCommentPageContainerFragment) findFragmentByTag;
        }
        View view;
        View container;
        // The container is looked up first in the host fragment's view and then in the activity. A
        // missing host, a host without a view, or a view without that id all fall back to the
        // activity.
        if (hostFragment == null || (view = hostFragment.getView()) == null
                || (container = view.findViewById(R.id.e1k)) == null) {
            container = hostActivity.findViewById(R.id.e1k);
        }
        if (cmtFragment != null && container != null) {
            CommentService iCommentSerivce = CommentServiceProvider.get();
            // Without a comment service the answer is false, even though a page and a container
            // exist.
            if (iCommentSerivce == null) {
                return false;
            }
            boolean canShowComment = iCommentSerivce.canShowComment(awemeArg);
            // z2 is true when comments cannot be shown and the comment entry is not visible; z3 is
            // true when the aweme's isCmtSwt is false.
            boolean z2 = !iCommentSerivce.canShowComment(awemeArg) && !iCommentSerivce.isCommentEntryVisible(awemeArg);
            boolean z3 = !awemeArg.isCmtSwt();
            if (!z && ((Number) LandscapeCommentModeSetting.INSTANCE.getValue()).intValue() == 2) {
                return false;
            }
            return cmtFragment.shouldHandleComment(awemeArg.getAid(), canShowComment, z2, z3);
        }
        return true;
    }
}
