/*
 * Animator update callback that packs 25 behaviours into one class. The kind fixed at construction
 * decides, on each update, which static handler runs and which types the two untyped slots first
 * and second are cast to. Each handler reads the animated value, or in kinds 19, 20 and 24 the
 * value of an animator stored in a slot, and pushes it into views as scale, alpha, translation,
 * margin, outline corner radius, layout height, progress, list decoration offset or animation
 * frame. Only kind 11 reassigns a slot after construction. Callers must pass objects in the order
 * the chosen kind casts them, or the first update throws ClassCastException.
 */
package Y;

import X.AnimationTarget;
import X.AvatarView6;
import X.BattleTaskContainer;
import X.BooleanHolder;
import X.ButtonHolder;
import X.CoHostRecyclerView;
import X.ConstraintSetBuilder;
import X.ContainerHolder;
import X.GiftViewHolder2;
import X.InviteHeaderView;
import X.OutlineProvider;
import X.ShimmerBitmapView;
import X.StringBuilderUtils;
import X.TextAnimationState;
import X.TopSpacingItemDecoration;
import X.ViewAttachTracker;
import X.ViewSizeUtils4;
import X.ViewUtils5;
import X._154m;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.MultiHostInviteListFragmentV2;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.ss.android.ugc.aweme.captionsheet.BaseCaptionSheetFragment;
import com.ss.android.ugc.aweme.ui.view.PostModeNestHeaderComponent;

public class MultiAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Values 0 to 24 select a handler in onAnimationUpdate; any other value makes every update do
     * nothing.
     */
    public final int kind;
    /**
     * Its expected type depends on kind. Kind 11 overwrites it with a new Boolean after each
     * update.
     */
    public Object first;
    public Object second;

    public MultiAnimatorUpdateListener(GiftViewHolder2 giftViewHolder, ShimmerBitmapView shimmerView, int kind) {
        this.kind = kind;
        // Kinds 14, 15 and 17 expect the shimmer view first; the rest expect the holder first.
        switch (kind) {
            case 14:
            case 15:
            case 17:
                this.first = shimmerView;
                this.second = giftViewHolder;
                break;
            default:
                this.first = giftViewHolder;
                this.second = shimmerView;
                break;
        }
    }

    /**
     * Pairs with toggleFrameAnimation (kind 11). Because first starts as true, the very first
     * update jumps the drawable to a frame.
     */
    public MultiAnimatorUpdateListener(AnimatedDrawable2 animatedDrawable2, int kind) {
        this.kind = kind;
        this.second = animatedDrawable2;
        this.first = true;
    }

    public MultiAnimatorUpdateListener(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 0 sets the text view's margin on side code 7 to the animated Integer, then re-applies
     * the constraint builder to the layout. A non-Integer value skips both steps. A missing text
     * view still re-applies the builder with the margins it already held.
     */
    public static final void updateConstraintFromText(MultiAnimatorUpdateListener multiAnimatorUpdateListener, ValueAnimator valueAnimator) {
        Integer num;
        Object valueAnimator2 = valueAnimator.getAnimatedValue();
        if (valueAnimator2 instanceof Integer) {
            num = (Integer) valueAnimator2;
        } else {
            num = null;
        }
        if (num != null) {
            int intValue = num.intValue();
            View textView = ((TextAnimationState) multiAnimatorUpdateListener.first).textView;
            if (textView != null) {
                ConstraintSetBuilder constraintSetBuilder = (ConstraintSetBuilder) multiAnimatorUpdateListener.second;
                constraintSetBuilder.setMargin(textView.getId(), 7, intValue);
            }
            ((ConstraintSetBuilder) multiAnimatorUpdateListener.second).applyTo(((TextAnimationState) multiAnimatorUpdateListener.first).constraintLayout);
        }
    }

    /**
     * Kind 1, despite the method's name, sets the outline corner radius to a tenth of the animated
     * Float: 80f gives a radius of 8f, and a non-Float value gives 0. invalidateOutline makes the
     * image view ask its outline provider again; without it the new radius would not show.
     */
    public static final void updateOutlineAlpha(MultiAnimatorUpdateListener multiAnimatorUpdateListener, ValueAnimator valueAnimator) {
        float f;
        Float f2;
        Object valueAnimator2 = valueAnimator.getAnimatedValue();
        if (valueAnimator2 instanceof Float) {
            f2 = (Float) valueAnimator2;
        } else {
            f2 = null;
        }
        if (f2 != null) {
            f = f2.floatValue();
        } else {
            f = 0.0f;
        }
        OutlineProvider outlineProvider = ((OutlineProvider) multiAnimatorUpdateListener.first);
        outlineProvider.cornerRadius = f / 10.0f;
        ((ImageView) multiAnimatorUpdateListener.second).invalidateOutline();
    }

    /**
     * Kind 2 scales the shimmer view and, when present, the holder's avatar by the same Float on
     * both axes. A non-Float value scales them to 0, so they are not drawn.
     */
    public static final void updateShimmerAndAvatar(MultiAnimatorUpdateListener multiAnimatorUpdateListener, ValueAnimator valueAnimator) {
        float f;
        Float f2;
        Object valueAnimator2 = valueAnimator.getAnimatedValue();
        if (valueAnimator2 instanceof Float) {
            f2 = (Float) valueAnimator2;
        } else {
            f2 = null;
        }
        if (f2 != null) {
            f = f2.floatValue();
        } else {
            f = 0.0f;
        }
        // Only the avatar is null-checked; the shimmer view in first must be present.
        ViewUtils5.setShimmerScaleX((ShimmerBitmapView) multiAnimatorUpdateListener.first, f);
        ViewUtils5.setShimmerScaleY((ShimmerBitmapView) multiAnimatorUpdateListener.first, f);
        AvatarView6 avatarView6 = ((ContainerHolder) multiAnimatorUpdateListener.second).avatarView;
        if (avatarView6 != null) {
            ViewUtils5.setAvatarScaleX(avatarView6, f);
        }
        AvatarView6 avatarView62 = ((ContainerHolder) multiAnimatorUpdateListener.second).avatarView;
        if (avatarView62 != null) {
            ViewUtils5.setAvatarScaleY(avatarView62, f);
        }
    }

    /**
     * Kind 3 runs the same steps as kind 2.
     */
    public static final void updateShimmerAndAvatar2(MultiAnimatorUpdateListener multiAnimatorUpdateListener, ValueAnimator valueAnimator) {
        float f;
        Float f2;
        Object valueAnimator2 = valueAnimator.getAnimatedValue();
        if (valueAnimator2 instanceof Float) {
            f2 = (Float) valueAnimator2;
        } else {
            f2 = null;
        }
        if (f2 != null) {
            f = f2.floatValue();
        } else {
            f = 0.0f;
        }
        ViewUtils5.setShimmerScaleX((ShimmerBitmapView) multiAnimatorUpdateListener.first, f);
        ViewUtils5.setShimmerScaleY((ShimmerBitmapView) multiAnimatorUpdateListener.first, f);
        AvatarView6 avatarView6 = ((ContainerHolder) multiAnimatorUpdateListener.second).avatarView;
        if (avatarView6 != null) {
            ViewUtils5.setAvatarScaleX(avatarView6, f);
        }
        AvatarView6 avatarView62 = ((ContainerHolder) multiAnimatorUpdateListener.second).avatarView;
        if (avatarView62 != null) {
            ViewUtils5.setAvatarScaleY(avatarView62, f);
        }
    }

    /**
     * Kind 10 applies the animated Float as alpha to each non-null view in first and second. A
     * non-Float value falls back to 1f, fully opaque, rather than hiding them.
     */
    public static final void updateAlphaViews(MultiAnimatorUpdateListener multiAnimatorUpdateListener, ValueAnimator valueAnimator) {
        Float f;
        Float f2;
        StringBuilder newBuilder = StringBuilderUtils.newBuilder().append("startAnim value: ");
        Object valueAnimator2 = valueAnimator.getAnimatedValue();
        if (!(valueAnimator2 instanceof Float)) {
            valueAnimator2 = null;
        }
        StringBuilderUtils.buildString(newBuilder.append(valueAnimator2));
        View view = (View) multiAnimatorUpdateListener.first;
        if (view != null) {
            Object valueAnimator3 = valueAnimator.getAnimatedValue();
            if (valueAnimator3 instanceof Float) {
                f2 = (Float) valueAnimator3;
            } else {
                f2 = null;
            }
            if (f2 != null) {
                f = f2.floatValue();
            } else {
                f = 1.0f;
            }
            ViewUtils5.setAlpha(view, f);
        }
        View view2 = (View) multiAnimatorUpdateListener.second;
        if (view2 != null) {
            Object valueAnimator4 = valueAnimator.getAnimatedValue();
            if (valueAnimator4 instanceof Float) {
                f = (Float) valueAnimator4;
            } else {
                f = null;
            }
            if (f == null) {
                f = Float.valueOf(1.0f);
            }
            ViewUtils5.setAlpha(view2, f.floatValue());
        }
    }

    /**
     * Kind 11 reads the flag, acts on it, then inverts it. Starting from the constructor's true,
     * frames are jumped on the 1st, 3rd, 5th update and so on. The animated value must be an
     * Integer or the cast throws.
     */
    public static final void toggleFrameAnimation(MultiAnimatorUpdateListener multiAnimatorUpdateListener, ValueAnimator valueAnimator) {
        boolean z = true;
        // Only every other update moves the drawable to the animated frame.
        if (((Boolean) multiAnimatorUpdateListener.first).booleanValue()) {
            ((AnimatedDrawable2) multiAnimatorUpdateListener.second).jumpToFrame((Integer) valueAnimator.getAnimatedValue());
        }
        // The inverse is taken from the same flag read above and boxed back into first.
        if (((Boolean) multiAnimatorUpdateListener.first).booleanValue()) {
            z = false;
        }
        multiAnimatorUpdateListener.first = z;
    }

    /**
     * Kind 12 uses the same alternation as kind 11, but the flag lives inside a mutable holder, so
     * other code holding that holder sees the flips. When the flag is set, a non-Integer value
     * throws on the cast.
     */
    public static final void toggleLottieFrame(MultiAnimatorUpdateListener multiAnimatorUpdateListener, ValueAnimator valueAnimator) {
        if (((BooleanHolder) multiAnimatorUpdateListener.first).element) {
            ((_154m) multiAnimatorUpdateListener.second).setFrame((Integer) valueAnimator.getAnimatedValue());
        }
        ((BooleanHolder) multiAnimatorUpdateListener.first).element = !((BooleanHolder) multiAnimatorUpdateListener.first).element;
    }

    /**
     * Kind 13 scales only the view in second by the animated Float on both axes; first is not
     * read.
     */
    public static final void updateMovingReminder(MultiAnimatorUpdateListener multiAnimatorUpdateListener, ValueAnimator valueAnimator) {
        View view = (View) multiAnimatorUpdateListener.second;
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        ViewUtils5.setViewScaleX(view, floatValue);
        ViewUtils5.setViewScaleY(view, floatValue);
    }

    /**
     * Kind 14 scales the shimmer view in first and the holder's title view in second by the same
     * Float. The title view goes through the avatar scale helpers.
     */
    public static final void updateShimmerAndTitle(MultiAnimatorUpdateListener multiAnimatorUpdateListener, ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        ViewUtils5.setShimmerScaleX((ShimmerBitmapView) multiAnimatorUpdateListener.first, floatValue);
        ViewUtils5.setShimmerScaleY((ShimmerBitmapView) multiAnimatorUpdateListener.first, floatValue);
        ViewUtils5.setAvatarScaleX(((GiftViewHolder2) multiAnimatorUpdateListener.second).titleView, floatValue);
        ViewUtils5.setAvatarScaleY(((GiftViewHolder2) multiAnimatorUpdateListener.second).titleView, floatValue);
    }

    /**
     * Kind 15 runs the same steps as kind 14.
     */
    public static final void updateShimmerAndTitle2(MultiAnimatorUpdateListener multiAnimatorUpdateListener, ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        ViewUtils5.setShimmerScaleX((ShimmerBitmapView) multiAnimatorUpdateListener.first, floatValue);
        ViewUtils5.setShimmerScaleY((ShimmerBitmapView) multiAnimatorUpdateListener.first, floatValue);
        ViewUtils5.setAvatarScaleX(((GiftViewHolder2) multiAnimatorUpdateListener.second).titleView, floatValue);
        ViewUtils5.setAvatarScaleY(((GiftViewHolder2) multiAnimatorUpdateListener.second).titleView, floatValue);
    }

    /**
     * Kind 16 does the same scaling as kind 14 with the slots reversed: holder in first, shimmer
     * in second. This matches the default branch of the holder-and-shimmer constructor.
     */
    public static final void updateTitleAndShimmer(MultiAnimatorUpdateListener multiAnimatorUpdateListener, ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        ViewUtils5.setAvatarScaleX(((GiftViewHolder2) multiAnimatorUpdateListener.first).titleView, floatValue);
        ViewUtils5.setAvatarScaleY(((GiftViewHolder2) multiAnimatorUpdateListener.first).titleView, floatValue);
        ViewUtils5.setShimmerScaleX((ShimmerBitmapView) multiAnimatorUpdateListener.second, floatValue);
        ViewUtils5.setShimmerScaleY((ShimmerBitmapView) multiAnimatorUpdateListener.second, floatValue);
    }

    /**
     * Kind 17 runs the same steps as kind 14.
     */
    public static final void updateShimmerAndTitle3(MultiAnimatorUpdateListener multiAnimatorUpdateListener, ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        ViewUtils5.setShimmerScaleX((ShimmerBitmapView) multiAnimatorUpdateListener.first, floatValue);
        ViewUtils5.setShimmerScaleY((ShimmerBitmapView) multiAnimatorUpdateListener.first, floatValue);
        ViewUtils5.setAvatarScaleX(((GiftViewHolder2) multiAnimatorUpdateListener.second).titleView, floatValue);
        ViewUtils5.setAvatarScaleY(((GiftViewHolder2) multiAnimatorUpdateListener.second).titleView, floatValue);
    }

    /**
     * Kind 18 sets progress only when the value is an Integer and the container's attached flag is
     * true. Otherwise the update is dropped and the bar keeps its last progress.
     */
    public static final void updateProgressBar(MultiAnimatorUpdateListener multiAnimatorUpdateListener, ValueAnimator valueAnimator) {
        if ((valueAnimator.getAnimatedValue() instanceof Integer) && ((BattleTaskContainer) multiAnimatorUpdateListener.first).attached) {
            ((ProgressBar) multiAnimatorUpdateListener.second).setProgress(((Integer) valueAnimator.getAnimatedValue()).intValue());
        }
    }

    /**
     * Kind 19 reads a Float from the animator stored in second, not from the one delivering the
     * update. A missing header view skips the update entirely.
     */
    public static final void updateHeaderTranslation(MultiAnimatorUpdateListener multiAnimatorUpdateListener, ValueAnimator valueAnimator) {
        View view = ((InviteHeaderView) multiAnimatorUpdateListener.first).headerView;
        if (view != null) {
            float floatValue = ((Float) ((ValueAnimator) multiAnimatorUpdateListener.second).getAnimatedValue()).floatValue();
            ViewAttachTracker.track(view);
            view.setTranslationY(floatValue);
        }
    }

    /**
     * Kind 20 runs the same steps as kind 19.
     */
    public static final void updateHeaderTranslation2(MultiAnimatorUpdateListener multiAnimatorUpdateListener, ValueAnimator valueAnimator) {
        View view = ((InviteHeaderView) multiAnimatorUpdateListener.first).headerView;
        if (view != null) {
            float floatValue = ((Float) ((ValueAnimator) multiAnimatorUpdateListener.second).getAnimatedValue()).floatValue();
            ViewAttachTracker.track(view);
            view.setTranslationY(floatValue);
        }
    }

    /**
     * Kind 21 checks the component before touching the group. When the component asks to stop, the
     * animator is cancelled and this update's alpha is not applied, so the group keeps its
     * previous alpha.
     */
    public static final void updateNestHeaderAlpha(MultiAnimatorUpdateListener multiAnimatorUpdateListener, ValueAnimator valueAnimator) {
        if (((PostModeNestHeaderComponent) multiAnimatorUpdateListener.first).shouldStopAnimation()) {
            // Cancelling inside the update callback stops further updates and fires the animator's
            // cancel and end callbacks.
            valueAnimator.cancel();
            return;
        }
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        ViewUtils5.setGroupAlpha((ViewGroup) multiAnimatorUpdateListener.second, floatValue);
    }

    /**
     * Kind 22 applies one Float alpha to the view taken from the component's value holder and to
     * the button holder in second. Either one is skipped when null.
     */
    public static final void updateNestHeaderViews(MultiAnimatorUpdateListener multiAnimatorUpdateListener, ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        View view = (View) ((PostModeNestHeaderComponent) multiAnimatorUpdateListener.first).cancelableOnTouchOutside.getValue();
        if (view != null) {
            ViewUtils5.setAlpha(view, floatValue);
        }
        ButtonHolder buttonHolder = (ButtonHolder) multiAnimatorUpdateListener.second;
        if (buttonHolder != null) {
            ViewUtils5.setButtonAlpha(buttonHolder, floatValue);
        }
    }

    /**
     * Kind 23 works like kind 12, but a non-Integer value is skipped instead of cast. The flag is
     * still inverted on every update, so a skipped update still uses up its turn.
     */
    public static final void toggleLottieFrameChecked(MultiAnimatorUpdateListener multiAnimatorUpdateListener, ValueAnimator valueAnimator) {
        Integer num;
        if (((BooleanHolder) multiAnimatorUpdateListener.first).element) {
            Object valueAnimator2 = valueAnimator.getAnimatedValue();
            if (valueAnimator2 instanceof Integer) {
                num = (Integer) valueAnimator2;
            } else {
                num = null;
            }
            if (num != null) {
                ((_154m) multiAnimatorUpdateListener.second).setFrame(num.intValue());
            }
        }
        ((BooleanHolder) multiAnimatorUpdateListener.first).element = !((BooleanHolder) multiAnimatorUpdateListener.first).element;
    }

    /**
     * Kind 24 reads the Float from the animator stored in first and applies it as alpha to the
     * view in second. The animator passed in is ignored.
     */
    public static final void updateViewAlpha(MultiAnimatorUpdateListener multiAnimatorUpdateListener, ValueAnimator valueAnimator) {
        float floatValue = ((Float) ((ValueAnimator) multiAnimatorUpdateListener.first).getAnimatedValue()).floatValue();
        ViewUtils5.setAlpha((View) multiAnimatorUpdateListener.second, floatValue);
    }

    /**
     * Kind 4 uses the same gate as kind 18, an Integer value and an attached container, then sizes
     * the target's container to that value.
     */
    public static final void updateAnimationTarget(MultiAnimatorUpdateListener multiAnimatorUpdateListener, ValueAnimator valueAnimator) {
        if ((valueAnimator.getAnimatedValue() instanceof Integer) && ((BattleTaskContainer) multiAnimatorUpdateListener.first).attached) {
            ViewGroup viewGroup = ((AnimationTarget) multiAnimatorUpdateListener.second).container;
            ViewSizeUtils4.applySize((Integer) valueAnimator.getAnimatedValue(), viewGroup);
        }
    }

    /**
     * Kind 5 writes the animated Integer into the layout params' height, or 0 when the value is
     * not an Integer. It then hands the params to the view group so the change takes effect. Each
     * of the two steps has its own null check.
     */
    public static final void updateLayoutHeight(MultiAnimatorUpdateListener multiAnimatorUpdateListener, ValueAnimator valueAnimator) {
        Integer num;
        ViewGroup.LayoutParams layoutParams = (ViewGroup.LayoutParams) multiAnimatorUpdateListener.first;
        if (layoutParams != null) {
            Object valueAnimator2 = valueAnimator.getAnimatedValue();
            if (valueAnimator2 instanceof Integer) {
                num = (Integer) valueAnimator2;
            } else {
                num = null;
            }
            int intValue;
            if (num != null) {
                intValue = num.intValue();
            } else {
                intValue = 0;
            }
            layoutParams.height = intValue;
        }
        ViewGroup viewGroup = (ViewGroup) multiAnimatorUpdateListener.second;
        if (viewGroup != null) {
            ViewUtils5.applyLayoutParams((ViewGroup.LayoutParams) multiAnimatorUpdateListener.first, viewGroup);
        }
    }

    /**
     * Kind 6 truncates the animated Float toward zero into the decoration's top offset: 12.7f
     * becomes 12 and -3.9f becomes -3. It then invalidates the list's item decorations so the new
     * offset is laid out.
     */
    public static final void updateTopOffset(MultiAnimatorUpdateListener multiAnimatorUpdateListener, ValueAnimator valueAnimator) {
        TopSpacingItemDecoration topSpacingItemDecoration = (TopSpacingItemDecoration) ((MultiHostInviteListFragmentV2) multiAnimatorUpdateListener.first).emojiTab.getValue();
        topSpacingItemDecoration.topOffset = (int) ((Float) valueAnimator.getAnimatedValue()).floatValue();
        ((CoHostRecyclerView) multiAnimatorUpdateListener.second).invalidateItemDecorations();
    }

    /**
     * Kind 7 runs the same steps as kind 6.
     */
    public static final void updateTopOffset2(MultiAnimatorUpdateListener multiAnimatorUpdateListener, ValueAnimator valueAnimator) {
        TopSpacingItemDecoration topSpacingItemDecoration = (TopSpacingItemDecoration) ((MultiHostInviteListFragmentV2) multiAnimatorUpdateListener.first).emojiTab.getValue();
        topSpacingItemDecoration.topOffset = (int) ((Float) valueAnimator.getAnimatedValue()).floatValue();
        ((CoHostRecyclerView) multiAnimatorUpdateListener.second).invalidateItemDecorations();
    }

    /**
     * Kind 8 runs the same steps as kind 6.
     */
    public static final void updateTopOffset3(MultiAnimatorUpdateListener multiAnimatorUpdateListener, ValueAnimator valueAnimator) {
        TopSpacingItemDecoration topSpacingItemDecoration = (TopSpacingItemDecoration) ((MultiHostInviteListFragmentV2) multiAnimatorUpdateListener.first).emojiTab.getValue();
        topSpacingItemDecoration.topOffset = (int) ((Float) valueAnimator.getAnimatedValue()).floatValue();
        ((CoHostRecyclerView) multiAnimatorUpdateListener.second).invalidateItemDecorations();
    }

    /**
     * Kind 9: while the fragment still has a view, the view's layout height follows the animated
     * Integer, and requestLayout makes the change take effect. Once the view is gone, the animator
     * in second loses its listeners and is cancelled, so updates stop.
     */
    public static final void updateCaptionSheetHeight(MultiAnimatorUpdateListener multiAnimatorUpdateListener, ValueAnimator valueAnimator) {
        View view = ((BaseCaptionSheetFragment) multiAnimatorUpdateListener.first).getView();
        if (view != null) {
            view.getLayoutParams().height = (Integer) valueAnimator.getAnimatedValue();
            view.requestLayout();
            return;
        }
        ValueAnimator animator = (ValueAnimator) multiAnimatorUpdateListener.second;
        // Listeners are removed before cancel, so none of them receive the cancel and end
        // callbacks that cancel would otherwise send.
        animator.removeAllListeners();
        animator.cancel();
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Each handler casts first and second itself, so a slot mismatch shows up as a
        // ClassCastException on the first update, not at construction.
        switch (kind) {
            case 0: updateConstraintFromText((MultiAnimatorUpdateListener) this, animation); return;
            case 1: updateOutlineAlpha((MultiAnimatorUpdateListener) this, animation); return;
            case 2: updateShimmerAndAvatar((MultiAnimatorUpdateListener) this, animation); return;
            case 3: updateShimmerAndAvatar2((MultiAnimatorUpdateListener) this, animation); return;
            case 4: updateAnimationTarget((MultiAnimatorUpdateListener) this, animation); return;
            case 5: updateLayoutHeight((MultiAnimatorUpdateListener) this, animation); return;
            case 6: updateTopOffset((MultiAnimatorUpdateListener) this, animation); return;
            case 7: updateTopOffset2((MultiAnimatorUpdateListener) this, animation); return;
            case 8: updateTopOffset3((MultiAnimatorUpdateListener) this, animation); return;
            case 9: updateCaptionSheetHeight((MultiAnimatorUpdateListener) this, animation); return;
            case 10: updateAlphaViews((MultiAnimatorUpdateListener) this, animation); return;
            case 11: toggleFrameAnimation((MultiAnimatorUpdateListener) this, animation); return;
            case 12: toggleLottieFrame((MultiAnimatorUpdateListener) this, animation); return;
            case 13: updateMovingReminder((MultiAnimatorUpdateListener) this, animation); return;
            case 14: updateShimmerAndTitle((MultiAnimatorUpdateListener) this, animation); return;
            case 15: updateShimmerAndTitle2((MultiAnimatorUpdateListener) this, animation); return;
            case 16: updateTitleAndShimmer((MultiAnimatorUpdateListener) this, animation); return;
            case 17: updateShimmerAndTitle3((MultiAnimatorUpdateListener) this, animation); return;
            case 18: updateProgressBar((MultiAnimatorUpdateListener) this, animation); return;
            case 19: updateHeaderTranslation((MultiAnimatorUpdateListener) this, animation); return;
            case 20: updateHeaderTranslation2((MultiAnimatorUpdateListener) this, animation); return;
            case 21: updateNestHeaderAlpha((MultiAnimatorUpdateListener) this, animation); return;
            case 22: updateNestHeaderViews((MultiAnimatorUpdateListener) this, animation); return;
            case 23: toggleLottieFrameChecked((MultiAnimatorUpdateListener) this, animation); return;
            case 24: updateViewAlpha((MultiAnimatorUpdateListener) this, animation); return;
            default: return;
        }
    }
}
