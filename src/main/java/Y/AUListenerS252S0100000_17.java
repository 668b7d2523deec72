/*
 * Routes each frame of an Android ValueAnimator to one of many UI targets. The constructor stores
 * a target object and an integer kind, and onAnimationUpdate switches on that kind to cast the
 * target and write the current animated value into it. The value can land as scale, alpha, width,
 * height, scroll offset, tint, colour, pivot or a custom progress. The kind chosen at construction
 * must match both the target's runtime type and the value type the animator emits (Float or
 * Integer), because many branches cast without checking. Some branches swap a wrong value type for
 * a default, others throw, and kinds with no case do nothing.
 */
package Y;

import ui.ResultFailure;
import ui.Result2;
import ui.StringBuilderUtils;
import app.ui.DpConverter2;
import app.ui.TimeStickerCountdownView;
import app.ui.ViewUtils5;
import ui.SparkView;
import app.ui.AlphaTarget;
import app.ui.PreviewWatchCountState;
import app.ui.WhiteBoxCountState;
import app.ui.ColdStartCountState;
import app.ui.BoostCardState2;
import app.ui.BaseJourneyCard;
import app.ui.GiftTrayAlphaFadeSpec;
import app.ui.FloatingCommentView;
import app.ui.AnchorCueState;
import app.ui.LiveCenterPreviewCard;
import app.ui.ViolationCard;
import app.ui.ViolationCard2;
import app.ui.EmptyStateCard;
import app.ui.DiamondsBannerCard;
import app.ui.ScaleAnimationFrameLayout;
import app.ui.SwipeDismissLayout;
import app.ui.LiveRecordRedDotPresenter;
import app.ui.DisplayUtils3;
import app.ui.GiftBannerView;
import app.ui.WeakGuideAnimator;
import app.ui.BarrageAnimation;
import app.ui.BarrageLevelAnimator;
import app.ui.BannerHostView;
import app.ui.ProfileGuideAnimator;
import app.ui.SlideRevealView;
import app.ui.ChatViewHolder;
import app.ui.AiReplyFragment;
import app.ui.BadgeViewState;
import app.ui.Invalidatable;
import app.ui.AnimatedHeightFrameLayout;
import app.ui.Logger24;
import app.ui.LiveLogger2;
import app.ui.StarCommentOverlayView;
import app.ui.ScalableTextView2;
import app.ui.ViewAttachTracker;
import app.ui.AlphaTargetB;
import app.ui.RankEntranceBaseAnimator;
import app.ui.RankChangeCardView;
import app.ui.RankSlideCardView;
import app.ui.EnterRankProcessor;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.livesdk.interaction.custompoll.CustomPollCardWidget;
import com.bytedance.android.livesdk.like.widget.LikeUserInfoAnimWidget;
import com.bytedance.android.livesdk.liveevent.LiveEventDescCardWidget;
import com.bytedance.android.livesdk.marketing.ui.LiveMarketingWidget;
import com.bytedance.android.livesdk.revenue.level.impl.fansclub.ui.FansClubJoinDialog;
import com.bytedance.android.livesdk.userinfowidget.LiveRoomUserInfoWidget;
import com.bytedance.android.widget.Widget;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * kind is final, so the branch picked at construction holds for every frame. target is public and
 * not final, so assigning a new object redirects later frames to it; that object must still fit
 * the same kind.
 */
public class AUListenerS252S0100000_17 implements ValueAnimator.AnimatorUpdateListener {
    // Object the animated value is applied to; its type depends on kind.
    public Object target;
    /**
     * Selects the switch branch in onAnimationUpdate. Values 0 to 115 have branches; any other
     * value turns every update into a no-op.
     */
    public final int kind;

    /**
     * Stores the pair without checking it. If obj's type and i do not match, nothing fails here;
     * the ClassCastException surfaces on the first animation frame.
     */
    public AUListenerS252S0100000_17(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Called by the animator on each frame. Every branch reads getAnimatedValue() at call time and
     * writes it straight into the target, so the target always shows the value the evaluator
     * produced for the current fraction. No state is kept between frames.
     */
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Shared scratch float for the Float branches 0, 46 and 49, each of which sets it before
        // use.
        float f;
        switch (this.kind) {
            // X and Y each re-read and null-check dotView. Each falls back to 1.0 (full size) when
            // the value is not a Float, so a mistyped animator leaves the dot unscaled instead of
            // throwing.
            case 0:
                LiveRecordRedDotPresenter liveRecordRedDotPresenter = (LiveRecordRedDotPresenter) this.target;
                View view = liveRecordRedDotPresenter.dotView;
                if (view != null) {
                    Object animatedValue = valueAnimator.getAnimatedValue();
                    if (animatedValue instanceof Float) {
                        f = (Float) animatedValue;
                    } else {
                        f = 1.0f;
                    }
                    ViewUtils5.setViewScaleX(view, f);
                }
                View view2 = liveRecordRedDotPresenter.dotView;
                if (view2 != null) {
                    Object animatedValue2 = valueAnimator.getAnimatedValue();
                    ViewUtils5.setViewScaleY(view2, animatedValue2 instanceof Float ? (Float) animatedValue2 : 1.0f);
                    return;
                }
                return;
            // Only Integer values reach the view; any other type is ignored. Every accepted frame
            // is also logged, so a 300 ms animation at 60 frames per second writes about 18 log
            // lines.
            case 1:
                if (valueAnimator.getAnimatedValue() instanceof Integer) {
                    ((TimeStickerCountdownView) this.target).setTextColor((Integer) valueAnimator.getAnimatedValue());
                    LiveLogger2.getInstance();
                    // The message is the fixed prefix followed by the int. For example, a value of
                    // 255 logs "addUpdateListener-> 255".
                    Logger24.log("LiveShowTimeStickerCountdownView", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("addUpdateListener-> ").append(((Integer) valueAnimator.getAnimatedValue()).intValue())));
                    return;
                }
                return;
            // A non-Integer value is nulled out and then mapped to 0, so applyAnimatedValue always
            // receives an int and never throws on a mistyped value.
            case 2:
                WeakGuideAnimator weakGuideAnimator = (WeakGuideAnimator) this.target;
                Object animatedValue3 = valueAnimator.getAnimatedValue();
                if (!(animatedValue3 instanceof Integer)) {
                    animatedValue3 = null;
                }
                weakGuideAnimator.applyAnimatedValue(animatedValue3 != null ? ((Integer) animatedValue3).intValue() : 0);
                return;
            // Cases 3, 5 and 6 repeat case 2 exactly, including the fallback to 0 for non-Integer
            // values.
            case 3:
                WeakGuideAnimator weakGuideAnimator2 = (WeakGuideAnimator) this.target;
                Object animatedValue4 = valueAnimator.getAnimatedValue();
                if (!(animatedValue4 instanceof Integer)) {
                    animatedValue4 = null;
                }
                weakGuideAnimator2.applyAnimatedValue(animatedValue4 != null ? ((Integer) animatedValue4).intValue() : 0);
                return;
            // Animates the width of bottomLayout. A non-Integer value becomes width 0, which
            // collapses the layout to nothing instead of leaving it unchanged.
            case 4:
                Object animatedValue5 = valueAnimator.getAnimatedValue();
                if (!(animatedValue5 instanceof Integer)) {
                    animatedValue5 = null;
                }
                Integer num = (Integer) animatedValue5;
                GiftBannerView giftBannerView = (GiftBannerView) this.target;
                View view3 = giftBannerView.bottomLayout;
                if (view3 != null) {
                    // The existing LayoutParams object is changed in place and then handed back
                    // through applyLayoutParams. Writing the width field alone does not make an
                    // Android view lay itself out again. Null params skip the frame.
                    ViewGroup.LayoutParams layoutParams = view3.getLayoutParams();
                    if (layoutParams != null) {
                        layoutParams.width = num != null ? num.intValue() : 0;
                        // bottomLayout is read a second time, now typed as ConstraintLayout, and
                        // null-checked again before the params are applied.
                        ConstraintLayout bottomLayout = giftBannerView.bottomLayout;
                        if (bottomLayout != null) {
                            ViewUtils5.applyLayoutParams(bottomLayout, layoutParams);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 5:
                WeakGuideAnimator weakGuideAnimator3 = (WeakGuideAnimator) this.target;
                Object animatedValue6 = valueAnimator.getAnimatedValue();
                if (!(animatedValue6 instanceof Integer)) {
                    animatedValue6 = null;
                }
                weakGuideAnimator3.applyAnimatedValue(animatedValue6 != null ? ((Integer) animatedValue6).intValue() : 0);
                return;
            case 6:
                WeakGuideAnimator weakGuideAnimator4 = (WeakGuideAnimator) this.target;
                Object animatedValue7 = valueAnimator.getAnimatedValue();
                if (!(animatedValue7 instanceof Integer)) {
                    animatedValue7 = null;
                }
                weakGuideAnimator4.applyAnimatedValue(animatedValue7 != null ? ((Integer) animatedValue7).intValue() : 0);
                return;
            // Passes getAnimatedValue() to the layout's scroll listener untyped, as whatever
            // object the animator produced. With no listener set, the frame is dropped. Case 8 is
            // identical.
            case 7:
                SwipeDismissLayout swipeDismissLayout = (SwipeDismissLayout) this.target;
                Function1 onScrollListener = swipeDismissLayout.getOnScrollListener();
                if (onScrollListener != null) {
                    onScrollListener.invoke(valueAnimator.getAnimatedValue());
                    return;
                }
                return;
            case 8:
                SwipeDismissLayout swipeDismissLayout2 = (SwipeDismissLayout) this.target;
                Function1 onScrollListener2 = swipeDismissLayout2.getOnScrollListener();
                if (onScrollListener2 != null) {
                    onScrollListener2.invoke(valueAnimator.getAnimatedValue());
                    return;
                }
                return;
            // Stores the new height, then asks the layout to run again so the next measure pass
            // reads it; the assignment must come first. The value must be an Integer, or the cast
            // throws before the field changes.
            case 9:
                ((AnimatedHeightFrameLayout) this.target).animatedHeight = (Integer) valueAnimator.getAnimatedValue();
                AnimatedHeightFrameLayout.callRequestLayout((AnimatedHeightFrameLayout) this.target);
                return;
            // Scales the comment's content view about a chosen pivot. The whole branch sits inside
            // try/catch, and the Result2 built on either path is thrown away. Any exception,
            // including a ClassCastException from a non-Float value, ends the frame with nothing
            // rethrown.
            case 10:
                FloatingCommentView floatingCommentView = (FloatingCommentView) this.target;
                try {
                    float floatValue = (Float) valueAnimator.getAnimatedValue();
                    ConstraintLayout contentView = floatingCommentView.getContentView();
                    if (contentView != null) {
                        ViewUtils5.setLayoutScaleX(contentView, floatValue);
                    }
                    ConstraintLayout contentView2 = floatingCommentView.getContentView();
                    if (contentView2 != null) {
                        ViewUtils5.setLayoutScaleY(contentView2, floatValue);
                    }
                    // Setting the pivot after the scale in the same frame is enough, because both
                    // take effect at the next draw. The content view is fetched again before each
                    // write.
                    View contentView3 = floatingCommentView.getContentView();
                    if (contentView3 != null) {
                        // Pivot X is 0 (the left edge) when alignRight is set. Otherwise it is 215
                        // dp converted to pixels, so the point that stays fixed during scaling
                        // depends on that flag.
                        contentView3.setPivotX(floatingCommentView.alignRight ? 0.0f : DpConverter2.dpToPx(Integer.valueOf(215)));
                    }
                    View contentView4 = floatingCommentView.getContentView();
                    if (contentView4 != null) {
                        // Pivot Y is 0 (the top) when fixedHeight is set. Otherwise it is the
                        // content's measured height (the bottom), e.g. 180 for a content view
                        // measured at 180 px. The host view's own height is used only if the
                        // content view reads as null at that point.
                        float pivotY = 0.0f;
                        if (!floatingCommentView.fixedHeight) {
                            View measuredView = floatingCommentView.getContentView();
                            pivotY = measuredView != null ? measuredView.getMeasuredHeight() : floatingCommentView.getHeight();
                        }
                        contentView4.setPivotY(pivotY);
                    }
                    Result2.constructor_impl(Unit.INSTANCE);
                    return;
                } catch (Throwable th2) {
                    Result2.constructor_impl(new ResultFailure(th2));
                    return;
                }
            // Fades the content view. As in case 10, a wrong value type or any other exception is
            // caught and its Result2 discarded.
            case 11:
                FloatingCommentView floatingCommentView2 = (FloatingCommentView) this.target;
                try {
                    ConstraintLayout contentView5 = floatingCommentView2.getContentView();
                    if (contentView5 != null) {
                        ViewUtils5.setLayoutAlpha(contentView5, (Float) valueAnimator.getAnimatedValue());
                    }
                    Result2.constructor_impl(Unit.INSTANCE);
                    return;
                } catch (Throwable th4) {
                    Result2.constructor_impl(new ResultFailure(th4));
                    return;
                }
            // Only X is scaled here. While isShowing is true the value is used as is; otherwise it
            // is mirrored as 1.8 minus the value. For example, an animator running from 0.8 to 1.0
            // yields 1.0 down to 0.8 while hiding.
            case 12:
                StarCommentOverlayView starCommentOverlayView = (StarCommentOverlayView) this.target;
                try {
                    float floatValue2 = (Float) valueAnimator.getAnimatedValue();
                    ConstraintLayout layout = starCommentOverlayView.overlayLayout;
                    if (layout != null) {
                        ViewUtils5.setLayoutScaleX(layout, !starCommentOverlayView.isShowing ? 1.8f - floatValue2 : floatValue2);
                    }
                    View view5 = starCommentOverlayView.overlayLayout;
                    if (view5 != null) {
                        // Pivot X is 0 in left-to-right layouts and 140 dp in right-to-left ones,
                        // so the fixed point of the scale flips with layout direction.
                        view5.setPivotX(!DisplayUtils3.isRtl() ? 0.0f : DpConverter2.dpToPx(Integer.valueOf(140)));
                    }
                    Result2.constructor_impl(Unit.INSTANCE);
                    return;
                } catch (Throwable th5) {
                    Result2.constructor_impl(new ResultFailure(th5));
                    return;
                }
            // Alpha follows the value while showing and 1 minus the value while hiding, so one
            // 0-to-1 animator serves both directions. At 0.3, for example, alpha is 0.3 when
            // showing and 0.7 when not.
            case 13:
                StarCommentOverlayView starCommentOverlayView2 = (StarCommentOverlayView) this.target;
                try {
                    float floatValue3 = (Float) valueAnimator.getAnimatedValue();
                    ConstraintLayout layout2 = starCommentOverlayView2.overlayLayout;
                    if (layout2 != null) {
                        ViewUtils5.setLayoutAlpha(layout2, starCommentOverlayView2.isShowing ? floatValue3 : 1.0f - floatValue3);
                    }
                    Result2.constructor_impl(Unit.INSTANCE);
                    return;
                } catch (Throwable th6) {
                    Result2.constructor_impl(new ResultFailure(th6));
                    return;
                }
            // Unlike cases 12 and 13, overlayLayout and parentView are used without null checks. A
            // null there throws NullPointerException, which the catch below absorbs, so the frame
            // simply has no effect.
            case 14:
                StarCommentOverlayView starCommentOverlayView3 = (StarCommentOverlayView) this.target;
                try {
                    float floatValue4 = (Float) valueAnimator.getAnimatedValue();
                    ViewUtils5.setLayoutScaleX(starCommentOverlayView3.overlayLayout, floatValue4);
                    ViewUtils5.setLayoutScaleY(starCommentOverlayView3.overlayLayout, floatValue4);
                    // Pivot X is half the parent's width and pivot Y is 0. For example, a 720 px
                    // wide parent gives pivot X 360, so the overlay scales about a point at its
                    // top, 360 px in from its left edge.
                    starCommentOverlayView3.overlayLayout.setPivotX(((float) starCommentOverlayView3.parentView.getWidth()) / 2.0f);
                    starCommentOverlayView3.overlayLayout.setPivotY(0.0f);
                    Result2.constructor_impl(Unit.INSTANCE);
                    return;
                } catch (Throwable th7) {
                    Result2.constructor_impl(new ResultFailure(th7));
                    return;
                }
            // Applies one alpha to every option view in turn. The value is re-read and cast for
            // each view. An empty optionViews collection makes the frame a no-op.
            case 15:
                for (View view6 : ((CustomPollCardWidget) this.target).optionViews) {
                    ViewUtils5.setViewAlpha(view6, (Float) valueAnimator.getAnimatedValue());
                }
                return;
            // Maps an Integer value onto a piecewise curve that drives both the progress bar's
            // alpha and the like view's scale. Below 200 the bar is hidden and the view scaled to
            // 0.
            case 16:
                int intValue = (Integer) valueAnimator.getAnimatedValue();
                LikeUserInfoAnimWidget likeUserInfoAnimWidget = (LikeUserInfoAnimWidget) this.target;
                float f2;
                if (intValue >= 0 && intValue < 200) {
                    ProgressBar bar = likeUserInfoAnimWidget.progressBar;
                    f2 = 0.0f;
                    ViewUtils5.setProgressBarAlpha(bar, 0.0f);
                } else if (intValue < 200 || intValue >= 400) {
                    ViewUtils5.setProgressBarAlpha(likeUserInfoAnimWidget.progressBar, 1.0f);
                    if (intValue >= 200) {
                        // From 400 to 449 the scale keeps the 0.0046 slope of the previous
                        // segment, giving 0.92 at 400 and about 1.145 at 449.
                        if (intValue < 450) {
                            f2 = 0.0046f * (intValue - 200);
                        } else if (intValue >= 450) {
                            if (intValue < 600) {
                                // From 450 to 599 the scale eases back from 1.15 toward 0.96. For
                                // example, 500 gives 0.96 + (-100)(-0.0012666667), about 1.087.
                                f2 = 0.96f + (intValue - 600) * (-0.0012666667f);
                            } else if (intValue > 1200) {
                                f2 = 1.0f;
                            } else {
                                // From 600 to 1200 the scale creeps up from 0.96 to 1.0, since 600
                                // * 6.6666704E-5 is about 0.04.
                                f2 = 0.96f + (intValue - 600) * 6.6666704E-5f;
                            }
                        } else {
                            f2 = 1.0f;
                        }
                    } else {
                        f2 = 1.0f;
                    }
                } else {
                    // The 200 to 399 segment: alpha is value * 0.005 - 1, rising from 0 at 200 to
                    // 1 at 400, while scale rises from 0 toward 0.92. At 300, alpha is 0.5 and
                    // scale 0.46; both meet the next segment without a jump.
                    ViewUtils5.setProgressBarAlpha(likeUserInfoAnimWidget.progressBar, intValue * 0.005f - 1.0f);
                    f2 = 0.0046f * (intValue - 200);
                }
                // Both axes get the same f2, so the like view always scales uniformly.
                ViewUtils5.setViewScaleX(likeUserInfoAnimWidget.likeView, f2);
                ViewUtils5.setViewScaleY(likeUserInfoAnimWidget.likeView, f2);
                return;
            // Fades the spark view. A null sparkView drops the frame, but a non-Float value throws
            // on the cast.
            case 17:
                SparkView sparkView = ((LiveEventDescCardWidget) this.target).sparkView;
                if (sparkView != null) {
                    ViewUtils5.setSparkAlpha(sparkView, (Float) valueAnimator.getAnimatedValue());
                    return;
                }
                return;
            // Cross-fades two tab states. The outgoing tab gets 1 minus the value and the incoming
            // tab gets the value, so their progress always sums to 1; 0.25 gives 0.75 and 0.25.
            case 18:
                ((FansClubJoinDialog) this.target).tabState.outgoingTab.setProgress(1.0f - ((Float) valueAnimator.getAnimatedValue()).floatValue());
                ((FansClubJoinDialog) this.target).tabState.incomingTab.setProgress(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            // Each SlideRevealView branch stores one drawing parameter: 19 and 81 set bitmapAlpha,
            // 20 and 82 gradientAlpha, and 21 and 80 gradientOffsetX.
            case 19:
                SlideRevealView slideRevealView = (SlideRevealView) this.target;
                slideRevealView.bitmapAlpha = (Float) valueAnimator.getAnimatedValue();
                // invalidate schedules a redraw that reads the field just written. Without it the
                // field would change but the view would keep its old frame until something else
                // redrew it.
                slideRevealView.invalidate();
                return;
            case 20:
                SlideRevealView slideRevealView2 = (SlideRevealView) this.target;
                slideRevealView2.gradientAlpha = (Float) valueAnimator.getAnimatedValue();
                slideRevealView2.invalidate();
                return;
            case 21:
                SlideRevealView slideRevealView3 = (SlideRevealView) this.target;
                slideRevealView3.gradientOffsetX = (Float) valueAnimator.getAnimatedValue();
                slideRevealView3.invalidate();
                return;
            // The ConstraintProperty branches (22, 23, 71, 72 and 95 to 107) set alpha, scaleX or
            // scaleY on the property from a Float. All of them except 107 cast without checking,
            // so the animator must emit Float.
            case 22:
                ((ConstraintProperty) this.target).alpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            case 23:
                ((ConstraintProperty) this.target).alpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            // A non-Float value is skipped, not defaulted, so the widget's view keeps its last
            // alpha. A null view from getView() is also skipped.
            case 24:
                Object animatedValue8 = valueAnimator.getAnimatedValue();
                if (!(animatedValue8 instanceof Float)) {
                    animatedValue8 = null;
                }
                Float f3 = (Float) animatedValue8;
                if (f3 != null) {
                    View view7 = ((LiveMarketingWidget) this.target).getView();
                    if (view7 != null) {
                        ViewUtils5.setViewAlpha(view7, f3.floatValue());
                        return;
                    }
                    return;
                }
                return;
            // Branches 25 to 41 each drive one property of a rank target: adapter alpha, text
            // alpha or text translation X. setTextTranslationX and setTextAlpha take the value
            // first and the view second, unlike the other ViewUtils5 setters used here.
            case 25:
                ViewUtils5.setAdapterAlpha(((RankEntranceBaseAnimator) this.target).adapter, (Float) valueAnimator.getAnimatedValue());
                return;
            case 26:
                ViewUtils5.setAdapterAlpha(((RankEntranceBaseAnimator) this.target).adapter, (Float) valueAnimator.getAnimatedValue());
                return;
            case 27:
                TextView textView = ((RankEntranceBaseAnimator) this.target).textView;
                ViewUtils5.setTextTranslationX((Float) valueAnimator.getAnimatedValue(), textView);
                return;
            case 28:
                TextView textView2 = ((RankEntranceBaseAnimator) this.target).textView;
                ViewUtils5.setTextTranslationX((Float) valueAnimator.getAnimatedValue(), textView2);
                return;
            // EnterRankProcessor branches 29 to 31 use the same three setters on that processor's
            // own adapter and textView.
            case 29:
                ViewUtils5.setAdapterAlpha(((EnterRankProcessor) this.target).adapter, (Float) valueAnimator.getAnimatedValue());
                return;
            case 30:
                TextView textView3 = ((EnterRankProcessor) this.target).textView;
                ViewUtils5.setTextAlpha((Float) valueAnimator.getAnimatedValue(), textView3);
                return;
            case 31:
                TextView textView4 = ((EnterRankProcessor) this.target).textView;
                ViewUtils5.setTextTranslationX((Float) valueAnimator.getAnimatedValue(), textView4);
                return;
            // The RankChangeCardView and RankSlideCardView branches follow the same pattern. Case
            // 33 sits among them but casts to RankEntranceBaseAnimator, so the target given with
            // kind 33 must be of that type.
            case 32:
                ViewUtils5.setAdapterAlpha(((RankChangeCardView) this.target).adapter, (Float) valueAnimator.getAnimatedValue());
                return;
            case 33:
                TextView textView5 = ((RankEntranceBaseAnimator) this.target).textView;
                ViewUtils5.setTextAlpha((Float) valueAnimator.getAnimatedValue(), textView5);
                return;
            case 34:
                ViewUtils5.setAdapterAlpha(((RankChangeCardView) this.target).adapter, (Float) valueAnimator.getAnimatedValue());
                return;
            case 35:
                ViewUtils5.setAdapterAlpha(((RankSlideCardView) this.target).adapter, (Float) valueAnimator.getAnimatedValue());
                return;
            case 36:
                TextView textView6 = ((RankChangeCardView) this.target).textView;
                ViewUtils5.setTextAlpha((Float) valueAnimator.getAnimatedValue(), textView6);
                return;
            case 37:
                TextView textView7 = ((RankSlideCardView) this.target).textView;
                ViewUtils5.setTextAlpha((Float) valueAnimator.getAnimatedValue(), textView7);
                return;
            case 38:
                TextView textView8 = ((RankChangeCardView) this.target).textView;
                ViewUtils5.setTextAlpha((Float) valueAnimator.getAnimatedValue(), textView8);
                return;
            case 39:
                TextView textView9 = ((RankSlideCardView) this.target).textView;
                ViewUtils5.setTextTranslationX((Float) valueAnimator.getAnimatedValue(), textView9);
                return;
            case 40:
                TextView textView10 = ((RankChangeCardView) this.target).textView;
                ViewUtils5.setTextTranslationX((Float) valueAnimator.getAnimatedValue(), textView10);
                return;
            case 41:
                TextView textView11 = ((RankChangeCardView) this.target).textView;
                ViewUtils5.setTextTranslationX((Float) valueAnimator.getAnimatedValue(), textView11);
                return;
            // Scrolls the text horizontally by the Integer pixel offset; for example, 120 shifts
            // the content 120 px to the left. Case 43 is identical.
            case 42:
                ((TextView) this.target).setScrollX(((Integer) valueAnimator.getAnimatedValue()).intValue());
                return;
            case 43:
                ((TextView) this.target).setScrollX(((Integer) valueAnimator.getAnimatedValue()).intValue());
                return;
            // Stores targetWidth, then calls callSuperRequestLayout so the layout pass that
            // follows reads the new value. Case 45 does the same for pendingHeight; in both, the
            // field is written before the request.
            case 44:
                ScaleAnimationFrameLayout scaleAnimationFrameLayout = (ScaleAnimationFrameLayout) this.target;
                scaleAnimationFrameLayout.targetWidth = (Integer) valueAnimator.getAnimatedValue();
                ScaleAnimationFrameLayout.callSuperRequestLayout((ScaleAnimationFrameLayout) this.target);
                return;
            case 45:
                ScaleAnimationFrameLayout scaleAnimationFrameLayout2 = (ScaleAnimationFrameLayout) this.target;
                scaleAnimationFrameLayout2.pendingHeight = (Integer) valueAnimator.getAnimatedValue();
                ScaleAnimationFrameLayout.callSuperRequestLayout((ScaleAnimationFrameLayout) this.target);
                return;
            // A non-Float value becomes progress 0, so a mistyped animator holds the barrage at
            // progress 0 instead of throwing.
            case 46:
                BarrageAnimation barrageAnimation = (BarrageAnimation) this.target;
                Object animatedValue11 = valueAnimator.getAnimatedValue();
                if (animatedValue11 instanceof Float) {
                    Float f9 = (Float) animatedValue11;
                    if (f9 != null) {
                        f = f9.floatValue();
                        barrageAnimation.applyProgress(f);
                        return;
                    }
                }
                f = 0.0f;
                barrageAnimation.applyProgress(f);
                return;
            // The value is cast directly, so the animator must emit Float or this throws.
            case 47:
                ((AlphaTarget) this.target).setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            // Non-Float values are ignored and the widget keeps its current alpha.
            case 48:
                Object animatedValue12 = valueAnimator.getAnimatedValue();
                if (!(animatedValue12 instanceof Float)) {
                    animatedValue12 = null;
                }
                Float f10 = (Float) animatedValue12;
                if (f10 != null) {
                    ((Widget) this.target).setAlpha(f10.floatValue());
                    return;
                }
                return;
            // One alpha, defaulting to 0 for non-Float values, goes to both the layout read from
            // linearLayoutLazy and the animation layout. Either one being null skips just that
            // one.
            case 49:
                BarrageLevelAnimator barrageLevelAnimator = (BarrageLevelAnimator) this.target;
                Object animatedValue13 = valueAnimator.getAnimatedValue();
                if (animatedValue13 instanceof Float) {
                    f = (Float) animatedValue13;
                } else {
                    f = 0.0f;
                }
                LinearLayout linearLayout = (LinearLayout) barrageLevelAnimator.linearLayoutLazy.getValue();
                if (linearLayout != null) {
                    ViewUtils5.setLinearLayoutAlpha(linearLayout, f);
                }
                FrameLayout animationLayout = barrageLevelAnimator.getAnimationLayout();
                if (animationLayout != null) {
                    ViewUtils5.setFrameLayoutAlpha(animationLayout, f);
                    return;
                }
                return;
            // Fades the container, defaulting to 1.0 (opaque) for non-Float values. countText's
            // horizontal scroll is set to 0 on every frame, so it stays at its origin throughout
            // the fade. Cases 58 and 65 do the same for their own state types.
            case 50:
                ColdStartCountState coldStartCountState = (ColdStartCountState) this.target;
                Object animatedValue14 = valueAnimator.getAnimatedValue();
                float f12 = 1.0f;
                if (animatedValue14 instanceof Float) {
                    Float f13 = (Float) animatedValue14;
                    if (f13 != null) {
                        f12 = f13.floatValue();
                    }
                }
                View view8 = coldStartCountState.container;
                if (view8 != null) {
                    ViewUtils5.setViewAlpha(view8, f12);
                }
                View view9 = coldStartCountState.countText;
                if (view9 != null) {
                    view9.setScrollX(0);
                    return;
                }
                return;
            // Sets the icon tint from an Integer; 68 and 70 are identical, and 60 does the same
            // for ViolationCard's icon. A null icon view drops the frame, but a non-Integer value
            // throws.
            case 51:
                LiveIconView liveIconView = ((ViolationCard2) this.target).iconView;
                if (liveIconView != null) {
                    liveIconView.setIconTint(((Integer) valueAnimator.getAnimatedValue()).intValue());
                    return;
                }
                return;
            // A non-Float value defaults to 1.0, so the root view is set fully opaque instead of
            // being left unchanged.
            case 52:
                EmptyStateCard emptyStateCard = (EmptyStateCard) this.target;
                Object animatedValue15 = valueAnimator.getAnimatedValue();
                float f14 = 1.0f;
                if (animatedValue15 instanceof Float) {
                    Float f15 = (Float) animatedValue15;
                    if (f15 != null) {
                        f14 = f15.floatValue();
                    }
                }
                View view10 = emptyStateCard.rootView;
                if (view10 != null) {
                    ViewUtils5.setViewAlpha(view10, f14);
                    return;
                }
                return;
            // Fades the journey card, with non-Float values treated as 1.0. Case 54 is identical.
            case 53:
                View view11 = ((BaseJourneyCard) this.target).cardView;
                if (view11 != null) {
                    Object animatedValue16 = valueAnimator.getAnimatedValue();
                    ViewUtils5.setViewAlpha(view11, animatedValue16 instanceof Float ? (Float) animatedValue16 : 1.0f);
                    return;
                }
                return;
            case 54:
                View view12 = ((BaseJourneyCard) this.target).cardView;
                if (view12 != null) {
                    Object animatedValue17 = valueAnimator.getAnimatedValue();
                    ViewUtils5.setViewAlpha(view12, animatedValue17 instanceof Float ? (Float) animatedValue17 : 1.0f);
                    return;
                }
                return;
            // Non-Float values default to 0, the opposite of case 52, so a mistyped value hides
            // the root group. Cases 57 and 59 share this default; 56, 61 and 69 default to 1.
            case 55:
                LiveCenterPreviewCard liveCenterPreviewCard = (LiveCenterPreviewCard) this.target;
                Object animatedValue18 = valueAnimator.getAnimatedValue();
                float f16 = 0.0f;
                if (animatedValue18 instanceof Float) {
                    Float f17 = (Float) animatedValue18;
                    if (f17 != null) {
                        f16 = f17.floatValue();
                    }
                }
                ViewGroup viewGroup = liveCenterPreviewCard.rootView;
                if (viewGroup != null) {
                    ViewUtils5.setGroupAlpha(viewGroup, f16);
                    return;
                }
                return;
            case 56:
                PreviewWatchCountState previewWatchCountState = (PreviewWatchCountState) this.target;
                Object animatedValue19 = valueAnimator.getAnimatedValue();
                float f18 = 1.0f;
                if (animatedValue19 instanceof Float) {
                    Float f19 = (Float) animatedValue19;
                    if (f19 != null) {
                        f18 = f19.floatValue();
                    }
                }
                View view13 = previewWatchCountState.container;
                if (view13 != null) {
                    ViewUtils5.setViewAlpha(view13, f18);
                    return;
                }
                return;
            case 57:
                AnchorCueState anchorCueState = (AnchorCueState) this.target;
                Object animatedValue20 = valueAnimator.getAnimatedValue();
                float f20 = 0.0f;
                if (animatedValue20 instanceof Float) {
                    Float f21 = (Float) animatedValue20;
                    if (f21 != null) {
                        f20 = f21.floatValue();
                    }
                }
                ViewGroup viewGroup2 = anchorCueState.rootView;
                if (viewGroup2 != null) {
                    ViewUtils5.setGroupAlpha(viewGroup2, f20);
                    return;
                }
                return;
            // Same as case 50, for PreviewWatchCountState: fade the container, then set
            // countText's scroll to 0.
            case 58:
                PreviewWatchCountState previewWatchCountState2 = (PreviewWatchCountState) this.target;
                Object animatedValue21 = valueAnimator.getAnimatedValue();
                float f22 = 1.0f;
                if (animatedValue21 instanceof Float) {
                    Float f23 = (Float) animatedValue21;
                    if (f23 != null) {
                        f22 = f23.floatValue();
                    }
                }
                View view14 = previewWatchCountState2.container;
                if (view14 != null) {
                    ViewUtils5.setViewAlpha(view14, f22);
                }
                View view15 = previewWatchCountState2.countText;
                if (view15 != null) {
                    view15.setScrollX(0);
                    return;
                }
                return;
            case 59:
                DiamondsBannerCard diamondsBannerCard = (DiamondsBannerCard) this.target;
                Object animatedValue22 = valueAnimator.getAnimatedValue();
                float f24 = 0.0f;
                if (animatedValue22 instanceof Float) {
                    Float f25 = (Float) animatedValue22;
                    if (f25 != null) {
                        f24 = f25.floatValue();
                    }
                }
                ViewGroup viewGroup3 = diamondsBannerCard.containerView;
                if (viewGroup3 != null) {
                    ViewUtils5.setGroupAlpha(viewGroup3, f24);
                    return;
                }
                return;
            case 60:
                LiveIconView liveIconView2 = ((ViolationCard) this.target).violationIcon;
                if (liveIconView2 != null) {
                    liveIconView2.setIconTint(((Integer) valueAnimator.getAnimatedValue()).intValue());
                    return;
                }
                return;
            case 61:
                WhiteBoxCountState whiteBoxCountState = (WhiteBoxCountState) this.target;
                Object animatedValue23 = valueAnimator.getAnimatedValue();
                float f26 = 1.0f;
                if (animatedValue23 instanceof Float) {
                    Float f27 = (Float) animatedValue23;
                    if (f27 != null) {
                        f26 = f27.floatValue();
                    }
                }
                View view16 = whiteBoxCountState.container;
                if (view16 != null) {
                    ViewUtils5.setViewAlpha(view16, f26);
                    return;
                }
                return;
            // Applies one alpha, defaulting to 0, to four parts of the boost card in order:
            // incoming view, icon, label and title. Each null part is skipped on its own, without
            // stopping the rest.
            case 62:
                BoostCardState2 boostCardState2 = (BoostCardState2) this.target;
                Object animatedValue24 = valueAnimator.getAnimatedValue();
                float f28 = 0.0f;
                if (animatedValue24 instanceof Float) {
                    Float f29 = (Float) animatedValue24;
                    if (f29 != null) {
                        f28 = f29.floatValue();
                    }
                }
                View view17 = boostCardState2.incomingView;
                if (view17 != null) {
                    ViewUtils5.setViewAlpha(view17, f28);
                }
                ImageView imageView = boostCardState2.iconView;
                if (imageView != null) {
                    ViewUtils5.setImageAlpha(imageView, f28);
                }
                TextView textView12 = boostCardState2.labelView;
                if (textView12 != null) {
                    ViewUtils5.setTextAlpha(f28, textView12);
                }
                ScalableTextView2 scalableTextView2 = boostCardState2.titleText;
                if (scalableTextView2 != null) {
                    ViewUtils5.setScalableTextAlpha(scalableTextView2, f28);
                    return;
                }
                return;
            // Fades only the label and title, defaulting to 1, and leaves the incoming view and
            // icon as they are.
            case 63:
                BoostCardState2 boostCardState22 = (BoostCardState2) this.target;
                Object animatedValue25 = valueAnimator.getAnimatedValue();
                float f30 = 1.0f;
                if (animatedValue25 instanceof Float) {
                    Float f31 = (Float) animatedValue25;
                    if (f31 != null) {
                        f30 = f31.floatValue();
                    }
                }
                TextView textView13 = boostCardState22.labelView;
                if (textView13 != null) {
                    ViewUtils5.setTextAlpha(f30, textView13);
                }
                ScalableTextView2 scalableTextView22 = boostCardState22.titleText;
                if (scalableTextView22 != null) {
                    ViewUtils5.setScalableTextAlpha(scalableTextView22, f30);
                    return;
                }
                return;
            // Scales the icon uniformly, defaulting to 1.0. Cases 66 and 67 do the same but
            // default to 1.5 and 1.6, so a non-Float value leaves the icon enlarged in those
            // kinds.
            case 64:
                BoostCardState2 boostCardState23 = (BoostCardState2) this.target;
                Object animatedValue26 = valueAnimator.getAnimatedValue();
                float f32 = 1.0f;
                if (animatedValue26 instanceof Float) {
                    Float f33 = (Float) animatedValue26;
                    if (f33 != null) {
                        f32 = f33.floatValue();
                    }
                }
                ImageView imageView2 = boostCardState23.iconView;
                if (imageView2 != null) {
                    ViewUtils5.setImageScaleX(imageView2, f32);
                }
                ImageView imageView3 = boostCardState23.iconView;
                if (imageView3 != null) {
                    ViewUtils5.setImageScaleY(imageView3, f32);
                    return;
                }
                return;
            // Same as case 50, for WhiteBoxCountState.
            case 65:
                WhiteBoxCountState whiteBoxCountState2 = (WhiteBoxCountState) this.target;
                Object animatedValue27 = valueAnimator.getAnimatedValue();
                float f34 = 1.0f;
                if (animatedValue27 instanceof Float) {
                    Float f35 = (Float) animatedValue27;
                    if (f35 != null) {
                        f34 = f35.floatValue();
                    }
                }
                View view18 = whiteBoxCountState2.container;
                if (view18 != null) {
                    ViewUtils5.setViewAlpha(view18, f34);
                }
                View view19 = whiteBoxCountState2.countText;
                if (view19 != null) {
                    view19.setScrollX(0);
                    return;
                }
                return;
            case 66:
                BoostCardState2 boostCardState24 = (BoostCardState2) this.target;
                Object animatedValue28 = valueAnimator.getAnimatedValue();
                float f36 = 1.5f;
                if (animatedValue28 instanceof Float) {
                    Float f37 = (Float) animatedValue28;
                    if (f37 != null) {
                        f36 = f37.floatValue();
                    }
                }
                ImageView imageView4 = boostCardState24.iconView;
                if (imageView4 != null) {
                    ViewUtils5.setImageScaleX(imageView4, f36);
                }
                ImageView imageView5 = boostCardState24.iconView;
                if (imageView5 != null) {
                    ViewUtils5.setImageScaleY(imageView5, f36);
                    return;
                }
                return;
            case 67:
                BoostCardState2 boostCardState25 = (BoostCardState2) this.target;
                Object animatedValue29 = valueAnimator.getAnimatedValue();
                float f38 = 1.6f;
                if (animatedValue29 instanceof Float) {
                    Float f39 = (Float) animatedValue29;
                    if (f39 != null) {
                        f38 = f39.floatValue();
                    }
                }
                ImageView imageView6 = boostCardState25.iconView;
                if (imageView6 != null) {
                    ViewUtils5.setImageScaleX(imageView6, f38);
                }
                ImageView imageView7 = boostCardState25.iconView;
                if (imageView7 != null) {
                    ViewUtils5.setImageScaleY(imageView7, f38);
                    return;
                }
                return;
            case 68:
                LiveIconView liveIconView3 = ((ViolationCard2) this.target).iconView;
                if (liveIconView3 != null) {
                    liveIconView3.setIconTint(((Integer) valueAnimator.getAnimatedValue()).intValue());
                    return;
                }
                return;
            // Like case 50 but without the scroll reset: only the container's alpha changes.
            case 69:
                ColdStartCountState coldStartCountState2 = (ColdStartCountState) this.target;
                Object animatedValue30 = valueAnimator.getAnimatedValue();
                float f40 = 1.0f;
                if (animatedValue30 instanceof Float) {
                    Float f41 = (Float) animatedValue30;
                    if (f41 != null) {
                        f40 = f41.floatValue();
                    }
                }
                View view20 = coldStartCountState2.container;
                if (view20 != null) {
                    ViewUtils5.setViewAlpha(view20, f40);
                    return;
                }
                return;
            case 70:
                LiveIconView liveIconView4 = ((ViolationCard2) this.target).iconView;
                if (liveIconView4 != null) {
                    liveIconView4.setIconTint(((Integer) valueAnimator.getAnimatedValue()).intValue());
                    return;
                }
                return;
            case 71:
                ((ConstraintProperty) this.target).alpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            case 72:
                ((ConstraintProperty) this.target).alpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            // The value is unboxed before the property is fetched, so a non-Float value throws
            // even when the property is null. A null property drops the frame. Case 74 is
            // identical.
            case 73:
                float floatValue16 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                ConstraintProperty property = ((GiftTrayAlphaFadeSpec) this.target).getProperty();
                if (property != null) {
                    property.alpha(floatValue16);
                    return;
                }
                return;
            case 74:
                float floatValue17 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                ConstraintProperty property2 = ((GiftTrayAlphaFadeSpec) this.target).getProperty();
                if (property2 != null) {
                    property2.alpha(floatValue17);
                    return;
                }
                return;
            // Recolours the banner's background in place only when it is a GradientDrawable. Any
            // other background, including none, leads to the static onNoBackground call, and the
            // colour is not applied. Case 77 is identical; 76 hands the colour to applyColor.
            case 75:
                BannerHostView bannerHostView = (BannerHostView) this.target;
                if (bannerHostView.bannerView.getBackground() instanceof GradientDrawable) {
                    ((GradientDrawable) bannerHostView.bannerView.getBackground()).setColor(((Integer) valueAnimator.getAnimatedValue()).intValue());
                    return;
                }
                BannerHostView.onNoBackground();
                return;
            case 76:
                ((BannerHostView) this.target).applyColor(((Integer) valueAnimator.getAnimatedValue()).intValue());
                return;
            case 77:
                BannerHostView bannerHostView2 = (BannerHostView) this.target;
                if (bannerHostView2.bannerView.getBackground() instanceof GradientDrawable) {
                    ((GradientDrawable) bannerHostView2.bannerView.getBackground()).setColor(((Integer) valueAnimator.getAnimatedValue()).intValue());
                    return;
                }
                BannerHostView.onNoBackground();
                return;
            // Scales the avatar uniformly; ViewAttachTracker.ensureTagged runs on the view before
            // each setter. avatarView is used without a null check here. Case 79 is identical.
            case 78:
                LiveRoomUserInfoWidget liveRoomUserInfoWidget = (LiveRoomUserInfoWidget) this.target;
                View view21 = liveRoomUserInfoWidget.avatarView;
                float floatValue18 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                ViewAttachTracker.ensureTagged(view21);
                view21.setScaleX(floatValue18);
                View view22 = liveRoomUserInfoWidget.avatarView;
                float floatValue19 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                ViewAttachTracker.ensureTagged(view22);
                view22.setScaleY(floatValue19);
                return;
            case 79:
                LiveRoomUserInfoWidget liveRoomUserInfoWidget2 = (LiveRoomUserInfoWidget) this.target;
                View view23 = liveRoomUserInfoWidget2.avatarView;
                float floatValue20 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                ViewAttachTracker.ensureTagged(view23);
                view23.setScaleX(floatValue20);
                View view24 = liveRoomUserInfoWidget2.avatarView;
                float floatValue21 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                ViewAttachTracker.ensureTagged(view24);
                view24.setScaleY(floatValue21);
                return;
            case 80:
                SlideRevealView slideRevealView4 = (SlideRevealView) this.target;
                slideRevealView4.gradientOffsetX = (Float) valueAnimator.getAnimatedValue();
                slideRevealView4.invalidate();
                return;
            case 81:
                SlideRevealView slideRevealView5 = (SlideRevealView) this.target;
                slideRevealView5.bitmapAlpha = (Float) valueAnimator.getAnimatedValue();
                slideRevealView5.invalidate();
                return;
            case 82:
                SlideRevealView slideRevealView6 = (SlideRevealView) this.target;
                slideRevealView6.gradientAlpha = (Float) valueAnimator.getAnimatedValue();
                slideRevealView6.invalidate();
                return;
            // Passes the Integer straight to updateColor; a non-Integer value throws on the cast.
            case 83:
                ((ProfileGuideAnimator) this.target).updateColor((Integer) valueAnimator.getAnimatedValue());
                return;
            // Redraws the bubble's border in the animated colour. The float from dpToPx(1.0f) is
            // truncated toward zero for the stroke width, so 2.75 becomes 2. A null bubbleView, or
            // a background that is not a GradientDrawable, leaves the bubble untouched.
            case 84:
                ProfileGuideAnimator profileGuideAnimator = (ProfileGuideAnimator) this.target;
                int intValue2 = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                View view25 = profileGuideAnimator.bubbleView;
                Drawable background = view25 != null ? view25.getBackground() : null;
                if (background instanceof GradientDrawable) {
                    GradientDrawable gradientDrawable = (GradientDrawable) (!(background instanceof GradientDrawable) ? null : background);
                    if (gradientDrawable != null) {
                        gradientDrawable.setStroke((int) DisplayUtils3.dpToPx(1.0f), intValue2);
                        // After the stroke changes, the same drawable is set back as the
                        // background of bubbleView, which is null-checked again first.
                        View view26 = profileGuideAnimator.bubbleView;
                        if (view26 != null) {
                            view26.setBackground(gradientDrawable);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // Applies one alpha to hostView and leftAnchor together; case 87 is identical. Case 86
            // fades sourceView alone, and cases 88 and 89 scale offsetHelper uniformly.
            case 85:
                ViewUtils5.setViewAlpha(((ProfileGuideAnimator) this.target).hostView, ((Float) valueAnimator.getAnimatedValue()).floatValue());
                ViewUtils5.setViewAlpha(((ProfileGuideAnimator) this.target).leftAnchor, ((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            case 86:
                ViewUtils5.setSourceViewAlpha(((ProfileGuideAnimator) this.target).sourceView, ((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            case 87:
                ViewUtils5.setViewAlpha(((ProfileGuideAnimator) this.target).hostView, ((Float) valueAnimator.getAnimatedValue()).floatValue());
                ViewUtils5.setViewAlpha(((ProfileGuideAnimator) this.target).leftAnchor, ((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            case 88:
                ViewUtils5.setViewScaleX(((ProfileGuideAnimator) this.target).offsetHelper, ((Float) valueAnimator.getAnimatedValue()).floatValue());
                ViewUtils5.setViewScaleY(((ProfileGuideAnimator) this.target).offsetHelper, ((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            case 89:
                ViewUtils5.setViewScaleX(((ProfileGuideAnimator) this.target).offsetHelper, ((Float) valueAnimator.getAnimatedValue()).floatValue());
                ViewUtils5.setViewScaleY(((ProfileGuideAnimator) this.target).offsetHelper, ((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            // Unlike cases 7 and 8, the animated value is not read. The listener receives the
            // layout's current translationX as a Float, so the reported position follows the
            // view's own translation whatever moves it. Case 91 is identical.
            case 90:
                SwipeDismissLayout swipeDismissLayout3 = (SwipeDismissLayout) this.target;
                Function1<Float, Unit> onScrollListener3 = swipeDismissLayout3.getOnScrollListener();
                if (onScrollListener3 != null) {
                    onScrollListener3.invoke(Float.valueOf(swipeDismissLayout3.getTranslationX()));
                    return;
                }
                return;
            case 91:
                SwipeDismissLayout swipeDismissLayout4 = (SwipeDismissLayout) this.target;
                Function1<Float, Unit> onScrollListener4 = swipeDismissLayout4.getOnScrollListener();
                if (onScrollListener4 != null) {
                    onScrollListener4.invoke(Float.valueOf(swipeDismissLayout4.getTranslationX()));
                    return;
                }
                return;
            // Stores the Float into matchVersion, then invalidates abrReady if it is set. Cases 93
            // and 94 store an Integer into getLastBattleId the same way. The field is written
            // before invalidate so the redraw sees the new value.
            case 92:
                BadgeViewState badgeViewState = (BadgeViewState) this.target;
                badgeViewState.matchVersion = (Float) valueAnimator.getAnimatedValue();
                Invalidatable invalidatable = badgeViewState.abrReady;
                if (invalidatable != null) {
                    invalidatable.invalidate();
                    return;
                }
                return;
            case 93:
                BadgeViewState badgeViewState2 = (BadgeViewState) this.target;
                badgeViewState2.getLastBattleId = (Integer) valueAnimator.getAnimatedValue();
                Invalidatable invalidatable2 = badgeViewState2.abrReady;
                if (invalidatable2 != null) {
                    invalidatable2.invalidate();
                    return;
                }
                return;
            case 94:
                BadgeViewState badgeViewState3 = (BadgeViewState) this.target;
                badgeViewState3.getLastBattleId = (Integer) valueAnimator.getAnimatedValue();
                Invalidatable invalidatable3 = badgeViewState3.abrReady;
                if (invalidatable3 != null) {
                    invalidatable3.invalidate();
                    return;
                }
                return;
            case 95:
                ((ConstraintProperty) this.target).alpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            case 96:
                ((ConstraintProperty) this.target).alpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            case 97:
                ((ConstraintProperty) this.target).alpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            case 98:
                ((ConstraintProperty) this.target).scaleX(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            case 99:
                ((ConstraintProperty) this.target).scaleY(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            case 100:
                ((ConstraintProperty) this.target).alpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            case 101:
                ((ConstraintProperty) this.target).alpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            case 102:
                ((ConstraintProperty) this.target).scaleX(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            case 103:
                ((ConstraintProperty) this.target).scaleY(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            case 104:
                ((ConstraintProperty) this.target).alpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            case 105:
                ((ConstraintProperty) this.target).alpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            case 106:
                ((ConstraintProperty) this.target).alpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            case 107:
                // Unlike the other ConstraintProperty branches, a non-Float value here is skipped
                // and the property keeps its alpha.
                Object animatedValue34 = valueAnimator.getAnimatedValue();
                if (!(animatedValue34 instanceof Float)) {
                    animatedValue34 = null;
                }
                Float f42 = (Float) animatedValue34;
                if (f42 != null) {
                    ((ConstraintProperty) this.target).alpha(f42.floatValue());
                    return;
                }
                return;
            // Fades the chat item's highlight background, skipping it when null. Cases 109 to 111
            // are identical, and 112 to 115 do the same for AiReplyFragment's alphaTarget.
            case 108:
                AlphaTargetB alphaTargetB = ((ChatViewHolder) this.target).highlightBackground;
                if (alphaTargetB != null) {
                    ViewUtils5.setTargetAlpha(alphaTargetB, (Float) valueAnimator.getAnimatedValue());
                    return;
                }
                return;
            case 109:
                AlphaTargetB alphaTargetB2 = ((ChatViewHolder) this.target).highlightBackground;
                if (alphaTargetB2 != null) {
                    ViewUtils5.setTargetAlpha(alphaTargetB2, (Float) valueAnimator.getAnimatedValue());
                    return;
                }
                return;
            case 110:
                AlphaTargetB alphaTargetB3 = ((ChatViewHolder) this.target).highlightBackground;
                if (alphaTargetB3 != null) {
                    ViewUtils5.setTargetAlpha(alphaTargetB3, (Float) valueAnimator.getAnimatedValue());
                    return;
                }
                return;
            case 111:
                AlphaTargetB alphaTargetB4 = ((ChatViewHolder) this.target).highlightBackground;
                if (alphaTargetB4 != null) {
                    ViewUtils5.setTargetAlpha(alphaTargetB4, (Float) valueAnimator.getAnimatedValue());
                    return;
                }
                return;
            case 112:
                AlphaTargetB alphaTargetB5 = ((AiReplyFragment) this.target).alphaTarget;
                if (alphaTargetB5 != null) {
                    ViewUtils5.setTargetAlpha(alphaTargetB5, (Float) valueAnimator.getAnimatedValue());
                    return;
                }
                return;
            case 113:
                AlphaTargetB alphaTargetB6 = ((AiReplyFragment) this.target).alphaTarget;
                if (alphaTargetB6 != null) {
                    ViewUtils5.setTargetAlpha(alphaTargetB6, (Float) valueAnimator.getAnimatedValue());
                    return;
                }
                return;
            case 114:
                AlphaTargetB alphaTargetB7 = ((AiReplyFragment) this.target).alphaTarget;
                if (alphaTargetB7 != null) {
                    ViewUtils5.setTargetAlpha(alphaTargetB7, (Float) valueAnimator.getAnimatedValue());
                    return;
                }
                return;
            case 115:
                AlphaTargetB alphaTargetB8 = ((AiReplyFragment) this.target).alphaTarget;
                if (alphaTargetB8 != null) {
                    ViewUtils5.setTargetAlpha(alphaTargetB8, (Float) valueAnimator.getAnimatedValue());
                    return;
                }
                return;
            // Kinds outside 0 to 115 land here and leave the target untouched on every frame.
            default:
                return;
        }
    }
}
