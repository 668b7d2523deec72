/*
 * Animation listener that restyles the cover assem once a fade-in finishes. Only onAnimationEnd
 * does work, and start and cancel just defer to the adapter. The end step needs a context. It then
 * sets the background view's drawable and sizes it by whether the current item is a marquee item.
 * Last, it clears the music container's padding and may set a margin from the AnimationParams.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.feed.assem.music.VideoMusicCoverAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.tiktok.lite.R;

public final class CoverFadeInListener extends AnimatorListenerAdapter {
    public final VideoMusicCoverAssem assem;
    public final int startMargin;
    public final int endMargin;
    public final AnimationParams params;

    public CoverFadeInListener(VideoMusicCoverAssem videoMusicCoverAssem, int i, int i2, AnimationParams animationParams) {
        this.assem = videoMusicCoverAssem;
        this.startMargin = i;
        this.endMargin = i2;
        this.params = animationParams;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        super.onAnimationCancel(animator);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        Context context = this.assem.getContext();
        // A detached assem has no context, so no view is touched and the views keep whatever state
        // the animation left.
        if (context != null) {
            AnimationParams params = this.params;
            View coverBackgroundView = this.assem.coverBackgroundView;
            if (coverBackgroundView != null) {
                View view = coverBackgroundView;
                view.setBackground(context.getDrawable(R.drawable.bc_));
                ItemHolder itemHolder = this.assem.itemHolder;
                Aweme aweme = itemHolder != null ? ((VideoItemParams) itemHolder.itemParams).getAweme() : null;
                if (MusicMarqueeStrategy.isMarqueeAweme(aweme)) {
                    // Marquee items get startMargin plus 8dp in both dimensions; for example,
                    // startMargin 40 on a density-2.0 screen gives 40 + 16 = 56 px.
                    ViewSizeHelper.setSize(view, MathUtils.roundToInt(DimenUtils.dpToPx(8)) + startMargin, startMargin + MathUtils.roundToInt(DimenUtils.dpToPx(8)));
                } else {
                    // Non-marquee items use endMargin unchanged for both dimensions.
                    ViewSizeHelper.setSize(view, endMargin, endMargin);
                }
            }
            FrameLayout musicContainer = this.assem.musicContainer;
            if (musicContainer != null) {
                ViewLayoutUtils.updatePadding(musicContainer, 0, null, 0, null, 26);
                // Only alignMode 0 sets a margin, using params.marginDp converted to pixels and
                // rounded; other modes keep the current margins.
                if (params.alignMode == 0) {
                    ViewLayoutUtils.updateMargins(musicContainer, null, null, MathUtils.roundToInt(DimenUtils.dpToPx(params.marginDp)), null, false, 27);
                }
            }
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
    }
}
