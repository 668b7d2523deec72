/*
 * Listens to image loads, with behavior chosen by kind. For kind 0 the target is a
 * BubbleBannerViewHolder, and a load success either resets the banner at once or, the first time,
 * runs a timed sequence: a text fade, an icon scale-in and a shimmer over highlighted characters.
 * For kind 1 the target is an AnimatedViewHolder2, and a load failure reports the error and shows
 * a fallback avatar. Every other callback for both kinds does nothing, and kinds other than 0 and
 * 1 ignore all callbacks.
 */
package app.ui;

import Y.AUListenerS250S0100000_15;
import Y.AUListenerS263S0100000_30;

import android.animation.ValueAnimator;
import android.graphics.drawable.Animatable;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.ranges.IntRange;

public class FlagCommentAnimator implements ImageLoadListener5 {
    public final int kind;

    public Object target;

    public FlagCommentAnimator(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public static final void onLoadSuccessAnimate(FlagCommentAnimator $this, int w, int h, String uri) {
        // Once the banner has been shown, the view is reset to full opacity and the label is
        // hidden without animating, so a later load does not replay the sequence.
        if (((BubbleBannerViewHolder) $this.target).hasShownBanner()) {
            View bannerView = ((BubbleBannerViewHolder) $this.target).bannerView;
            ViewHelper.resetView(bannerView);
            bannerView.setAlpha(1.0f);
            LiveUtilsKt.setGone(((BubbleBannerViewHolder) $this.target).labelView);
        } else {
            BubbleBannerViewHolder target = ((BubbleBannerViewHolder) $this.target);

            if (!target.hasShownBanner()) {
                // The text value runs from 1 to 0 between 1000 and 1600 ms after start.
                ValueAnimator textAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
                textAnimator.setDuration(600L);
                textAnimator.addUpdateListener(new AUListenerS250S0100000_15(target, 0));
                textAnimator.setStartDelay(1000L);
                textAnimator.addListener(new BannerAnimatorListener(target, TextAnimationType.TEXT_SCALE_OUT));
                textAnimator.start();

                // The icon value runs from 0 to 1 between 1100 and 1600 ms, so it begins 100 ms
                // after the text and both finish together.
                ValueAnimator iconAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                iconAnimator.setDuration(500L);
                iconAnimator.addUpdateListener(new AUListenerS263S0100000_30(target, 3));
                iconAnimator.setStartDelay(1100L);
                iconAnimator.addListener(new BannerAnimatorListener(target, TextAnimationType.ICON_SCALE_IN));
                iconAnimator.start();

                StrengthenWebBannerGuideData data = target.bannerData;
                StyledTextContent content = data != null ? data.textContent : null;
                List<IntRange> ranges = content != null ? content.getHighlightRanges() : null;
                // The shimmer is built only when the text content has at least one highlight
                // range.
                if (ranges != null && !ranges.isEmpty()) {
                    StrengthenWebBannerGuideData data2 = target.bannerData;
                    RechargeText recharge = data2 != null ? data2.textContent : null;
                    CharSequence highlightText = recharge != null ? recharge.buildText(target.hostView.getContext()) : null;
                    List<Integer> indices = new ArrayList<>();
                    StrengthenWebBannerGuideData data3 = target.bannerData;
                    StyledTextContent content2 = data3 != null ? data3.textContent : null;
                    List<IntRange> ranges2 = content2 != null ? content2.getHighlightRanges() : null;
                    if (ranges2 != null) {
                        // Each inclusive range is expanded into its character indices: ranges 3..5
                        // and 0..1 add 3, 4, 5, 0, 1, and overlapping ranges leave duplicates.
                        for (IntRange range : ranges2) {
                            int first = range.getStart(), last = range.getEndInclusive();
                            // An inverted range adds nothing. The loop stops on i == last before
                            // incrementing, so a range ending at Integer.MAX_VALUE does not
                            // overflow.
                            if (first <= last) {
                                int i = first;
                                while (true) {
                                    indices.add(Integer.valueOf(i));
                                    if (i == last) break;
                                    i++;
                                }
                            }
                        }
                    }
                    // Sorting puts the indices from all ranges into one order, whatever order the
                    // ranges came in.
                    ListSorter.sort(indices);

                    ForegroundColorSpan highlightSpan = new ForegroundColorSpan(-3355444);
                    // Animates a position in indices, not a character offset. With five indices it
                    // counts 0 to 4 over 1200 ms, starting at 1600 ms, when the text and icon
                    // animations both end.
                    ValueAnimator shimmer = ValueAnimator.ofInt(0, indices.size() - 1);
                    shimmer.setDuration(1200L);
                    shimmer.setStartDelay(1600L);
                    shimmer.addUpdateListener(new HighlightSpanUpdater(indices, highlightText, highlightSpan, target));
                    shimmer.addListener(new BannerAnimatorListener(target, TextAnimationType.TEXT_SHIMMER));
                    shimmer.start();
                    target.shimmerAnimator = shimmer;
                }
            }
        }
    }

    public static final void onLoadSuccessNoOp(FlagCommentAnimator $this, int w, int h, String uri) {
    }

    public static final void onImageSetNoOp(FlagCommentAnimator $this, Animatable anim) {
    }

    public static final void onImageSetNoOpAlt(FlagCommentAnimator $this, Animatable anim) {
    }

    public static final void onLoadStartNoOp(FlagCommentAnimator $this) {
    }

    public static final void onLoadStartNoOpAlt(FlagCommentAnimator $this) {
    }

    public static final void onLoadFailureNoOp(FlagCommentAnimator $this, String s, Exception e) {
    }

    /**
     * Reports under the tag CommunityFlagCommentAvatarLoad, then sets a fixed drawable so the
     * avatar shows an image even though the load failed.
     */
    public static final void onLoadFailureReport(FlagCommentAnimator $this, String s, Exception e) {
        ErrorReporter18.report("CommunityFlagCommentAvatarLoad", e);
        ((AnimatedViewHolder2) $this.target).avatarImage.setActualImageResource(R.drawable.el5);
    }

    @Override
    public final void onImageSet(Animatable animatable) {
        switch (this.kind) {
            case 0: onImageSetNoOp((FlagCommentAnimator) this, animatable); return;
            case 1: onImageSetNoOpAlt((FlagCommentAnimator) this, animatable); return;
            default: return;
        }
    }

    @Override
    public final void onLoadSuccess(int w, int h, String uri) {
        switch (this.kind) {
            case 0: onLoadSuccessAnimate((FlagCommentAnimator) this, w, h, uri); return;
            case 1: onLoadSuccessNoOp((FlagCommentAnimator) this, w, h, uri); return;
            default: return;
        }
    }

    @Override
    public final void onLoadStart() {
        switch (this.kind) {
            case 0: onLoadStartNoOp((FlagCommentAnimator) this); return;
            case 1: onLoadStartNoOpAlt((FlagCommentAnimator) this); return;
            default: return;
        }
    }

    @Override
    public final void onLoadFailure(String uri, Exception error) {
        switch (this.kind) {
            case 0: onLoadFailureNoOp((FlagCommentAnimator) this, uri, error); return;
            case 1: onLoadFailureReport((FlagCommentAnimator) this, uri, error); return;
            default: return;
        }
    }
}
