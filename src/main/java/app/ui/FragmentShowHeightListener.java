/*
 * Filters show-height changes and posts each one that passes to the view's queue as a
 * ShowHeightChangeRunnable.
 */
package app.ui;

import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.commentv2.commentpage.commonvideo.DefaultCommentPageContainerFragment;

public final class FragmentShowHeightListener implements OffsetChangeListener {
    public final DefaultCommentPageContainerFragment fragment;
    public final View view;

    public FragmentShowHeightListener(DefaultCommentPageContainerFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void onOffsetChanged(float progress, float height) {
        if (SearchServiceDelegate.INSTANCE.isRestricted(this.fragment.getContext())) return;
        // A height of exactly 0.0f is dropped. Otherwise progress and height are passed on and
        // become the runnable's offset and delta.
        if (height == 0.0f) return;
        HandlerHook.viewPost(this.view, new ShowHeightChangeRunnable(this.fragment, progress, height));
    }
}
