/*
 * Turns each count change into a ScrollStateRunnable for the fragment and host, and posts it to
 * the view's message queue instead of handling it inline.
 */
package app.ui;

import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.commentv2.commentpage.commonvideo.DefaultCommentPageContainerFragment;

public final class CommentScrollListener implements OnCountChangedListener {
    public final View view;
    public final CommentHostContext host;
    public final DefaultCommentPageContainerFragment fragment;

    public CommentScrollListener(View view, CommentHostContext host, DefaultCommentPageContainerFragment fragment) {
        this.view = view;
        this.host = host;
        this.fragment = fragment;
    }

    @Override
    public final void onCountChanged(int offset, int state) {
        // The arguments arrive as (offset, state), while the runnable's constructor takes (state,
        // host, fragment, offset).
        HandlerHook.viewPost(this.view, new ScrollStateRunnable(state, this.host, this.fragment, offset));
    }

    @Override
    public final Boolean shouldReport() {
        // Returns null on every call, and ScrollStateRunnable passes that on to the panel
        // controller.
        return null;
    }
}
