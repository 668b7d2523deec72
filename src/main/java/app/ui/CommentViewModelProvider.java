/*
 * Returns the activity-scoped comment view model for a host activity.
 */
package app.ui;

import androidx.lifecycle.ViewModelProviders;

import com.ss.android.ugc.aweme.comment.commentlist.viewmodel.CommentViewModelImpl;

public final class CommentViewModelProvider {

    public static CommentViewModelImpl getCommentViewModel(HostActivity hostActivity) {
        // Returns null for a null, destroyed or finishing activity, so callers must check the
        // result. Otherwise repeated calls on the same activity get the instance stored for it.
        if (hostActivity != null && !hostActivity.isDestroyed() && !hostActivity.isFinishing()) {
            return ViewModelProviders.of(hostActivity).get(CommentViewModelImpl.class);
        }
        return null;
    }
}
