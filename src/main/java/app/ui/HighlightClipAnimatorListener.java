/*
 * Resets the highlight clip fragment when its animation ends. A paused player is sought back to
 * the start, and the info container is hidden and reset. The title text is restored, and the seek
 * bar's scroll handle leaves clip mode. The stored animator set is cleared, and a container height
 * fixed earlier is released.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.general.HighlightPreviewClipFragment;
import com.ss.android.ugc.tiktok.lite.R;

public final class HighlightClipAnimatorListener extends AnimatorListenerAdapter {
    public final HighlightPreviewClipFragment fragment;
    /**
     * When the animation ends, the scroll handle's clipped flag is set to the opposite of this
     * value.
     */
    public final boolean clipped;

    public HighlightClipAnimatorListener(HighlightPreviewClipFragment fragment, boolean clipped) {
        this.fragment = fragment;
        this.clipped = clipped;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        fragment.currentAnimatorSet = null;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Seeks to position 0 only while the shared replay state is paused; in any other state the
        // position is left alone.
        if (LiveReplaySeekBar.state == PlaybackStatus2.PLAYER_PAUSE
                && fragment.playerView != null)
            fragment.playerView.seekTo(0.0F, false);

        View view;
        if ((view = fragment.infoContainer) != null) {
            // 8 is View.GONE. Scale and translation go back to identity so the next animation
            // starts from a neutral view.
            ViewUtils2.setVisibility(8, view);
            ViewUtils2.setScaleX(view, 1.0F);
            ViewUtils2.setTranslationY(view, 0.0F);
        }
        if (fragment.titleTextView != null)
            fragment.titleTextView.setText(ResourceUtils4.getStringResource(R.string.v_a));

        fragment.animationEnabled = false;

        ClipScrollHandle handle;
        if (fragment.thumbnailSeekBar != null
                && (handle = fragment.thumbnailSeekBar.getScrollHandle$live_release()) != null)
            handle.setInClipMode$live_release(false);

        if (fragment.thumbnailSeekBar != null
                && (handle = fragment.thumbnailSeekBar.getScrollHandle$live_release()) != null)
            handle.setClipped$live_release(!this.clipped);

        fragment.currentAnimatorSet = null;

        ConstraintLayout container = fragment.containerLayout;
        // The height is released only when heightApplied marks that a fixed height was set. -2 is
        // WRAP_CONTENT, and clearing the flag stops this block from running again.
        if (container == null || !fragment.heightApplied) {
            return;
        }
        container.setMinimumHeight(0);
        ViewGroup.LayoutParams params = container.getLayoutParams();
        params.height = -2;
        ViewUtils2.updateLayoutParams(container, params);
        fragment.heightApplied = false;
    }
}
