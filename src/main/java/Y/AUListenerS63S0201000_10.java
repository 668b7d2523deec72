/*
 * Animation update listener that interpolates view sizes by the animator's fraction, with a type
 * code choosing one of four handlers. Handlers 0 and 1 grow or shrink a LinearLayout on both axes
 * by 82 dp from the starting size in offset. Handlers 2 and 3 move a slot's reaction view width
 * between offset and the source view's current width. Each frame recomputes from offset, so offset
 * must keep holding the start size throughout the animation.
 */
package Y;

import app.ui.DimensionUtils2;
import app.ui.DpConverter2;
import app.ui.ViewUtils5;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.DMAwemeSideMessageStatusReusedSkeletonUISlot;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.QuickLiveReactionVideoAssem;

import java.util.Objects;

public class AUListenerS63S0201000_10 implements ValueAnimator.AnimatorUpdateListener {
    // Selects which of the merged update handlers runs.
    public final int $t;
    /**
     * Start size in pixels for handlers 0 and 1; the fixed width endpoint for handlers 2 and 3.
     */
    public int offset;
    /**
     * A QuickLiveReactionVideoAssem in 0 and 1, where it is only null-checked; in 2 and 3, a View
     * whose current width is the other endpoint.
     */
    public Object source;
    /**
     * The LinearLayout being resized in 0 and 1; a DMAwemeSideMessageStatusReusedSkeletonUISlot in
     * 2 and 3.
     */
    public Object target;

    public AUListenerS63S0201000_10(int offset, Object source, Object target, int type) {
        this.$t = type;
        this.offset = offset;
        this.source = source;
        this.target = target;
    }

    /**
     * Interpolates linearly from offset to offset plus 82 dp on both axes, so a square view stays
     * square. With offset 100, 82 dp rounding to 246 px and fraction 0.5, both sides become (346 -
     * 100) * 0.5 + 100 = 223.
     */
    public static final void onAnimationUpdate$0(AUListenerS63S0201000_10 listener, ValueAnimator valueAnimator) {
        float animatedFraction = valueAnimator.getAnimatedFraction();
        int targetSize = listener.offset + DimensionUtils2.roundToInt(DpConverter2.dpToPx(82));
        Objects.requireNonNull((QuickLiveReactionVideoAssem) listener.source);
        int i = listener.offset;
        Objects.requireNonNull((QuickLiveReactionVideoAssem) listener.source);
        int i2 = listener.offset;
        ViewGroup.LayoutParams layoutParams2 = ((LinearLayout) listener.target).getLayoutParams();
        layoutParams2.height = (int) (((targetSize - i2) * animatedFraction) + i2);
        layoutParams2.width = (int) (((targetSize - i) * animatedFraction) + i);
        ViewUtils5.applyLayoutParams((LinearLayout) listener.target, layoutParams2);
    }

    /**
     * Same as handler 0 but heading towards offset minus 82 dp. With offset 300 and 82 dp as 246
     * px, the end size is 54, and fraction 0.5 gives (54 - 300) * 0.5 + 300 = 177.
     */
    public static final void onAnimationUpdate$1(AUListenerS63S0201000_10 listener, ValueAnimator valueAnimator) {
        float animatedFraction = valueAnimator.getAnimatedFraction();
        int targetSize = listener.offset - DimensionUtils2.roundToInt(DpConverter2.dpToPx(82));
        Objects.requireNonNull((QuickLiveReactionVideoAssem) listener.source);
        int i = listener.offset;
        Objects.requireNonNull((QuickLiveReactionVideoAssem) listener.source);
        int i2 = listener.offset;
        ViewGroup.LayoutParams layoutParams2 = ((LinearLayout) listener.target).getLayoutParams();
        layoutParams2.height = (int) (((targetSize - i2) * animatedFraction) + i2);
        layoutParams2.width = (int) (((targetSize - i) * animatedFraction) + i);
        ViewUtils5.applyLayoutParams((LinearLayout) listener.target, layoutParams2);
    }

    /**
     * Reads the source width on every frame, so the animation follows it if it changes. With
     * offset 40, source width 200 and fraction 0.25, the width becomes 160 * 0.25 + 40 = 80.
     */
    public static final void onAnimationUpdate$2(AUListenerS63S0201000_10 listener, ValueAnimator valueAnimator) {
        float animatedFraction = valueAnimator.getAnimatedFraction();
        int width = ((View) listener.source).getWidth();
        Objects.requireNonNull((DMAwemeSideMessageStatusReusedSkeletonUISlot) listener.target);
        int i = listener.offset;
        ViewGroup.LayoutParams layoutParams = ((DMAwemeSideMessageStatusReusedSkeletonUISlot) listener.target).getReactionView().getLayoutParams();
        layoutParams.width = (int) (((width - i) * animatedFraction) + i);
        ViewUtils5.setLayoutParams(((DMAwemeSideMessageStatusReusedSkeletonUISlot) listener.target).getReactionView(), layoutParams);
    }

    /**
     * Reverse of handler 2, running from the source width back to offset; with the same numbers,
     * fraction 0.25 gives -160 * 0.25 + 200 = 160.
     */
    public static final void onAnimationUpdate$3(AUListenerS63S0201000_10 listener, ValueAnimator valueAnimator) {
        float animatedFraction = valueAnimator.getAnimatedFraction();
        int width = ((View) listener.source).getWidth();
        Objects.requireNonNull((DMAwemeSideMessageStatusReusedSkeletonUISlot) listener.target);
        int i = listener.offset;
        ViewGroup.LayoutParams layoutParams = ((DMAwemeSideMessageStatusReusedSkeletonUISlot) listener.target).getReactionView().getLayoutParams();
        layoutParams.width = (int) (((i - width) * animatedFraction) + width);
        ViewUtils5.setLayoutParams(((DMAwemeSideMessageStatusReusedSkeletonUISlot) listener.target).getReactionView(), layoutParams);
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.$t) {
            case 0:
                onAnimationUpdate$0(this, valueAnimator);
                return;
            case 1:
                onAnimationUpdate$1(this, valueAnimator);
                return;
            case 2:
                onAnimationUpdate$2(this, valueAnimator);
                return;
            case 3:
                onAnimationUpdate$3(this, valueAnimator);
                return;
            default:
                return;
        }
    }
}
