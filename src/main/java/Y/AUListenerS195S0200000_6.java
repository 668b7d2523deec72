/*
 * Routes each ValueAnimator frame to one of fifteen static handlers, chosen by the index $t fixed
 * at construction. Each handler casts l0 and l1 to the types it needs and writes the animated
 * value into a view's size, margin, alpha, translation, scroll or offset state. The casts are
 * unchecked, so the two objects passed in must match the chosen index, or the first frame throws
 * ClassCastException. Handlers 4 and 7 keep the previous frame's value in a MovementScore held in
 * l0, so one instance should drive only one animation run. Any index outside 0 to 14 makes the
 * listener do nothing.
 */
package Y;

import app.ui.IndicatorGuidelineView;
import app.ui.LiveUtilsKt;
import app.ui.MovementScore;
import app.ui.ScalableTextView2;
import app.ui.ShimmerView;
import app.ui.ShowSource;
import app.ui.ShowTrigger;
import app.ui.SkylightRoomController;
import app.ui.ViewUtils5;

import android.animation.ValueAnimator;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.broadcast.interaction.toolbar.ToolbarButtonMoreDialog;
import com.bytedance.android.livesdk.feed.adapter.viewholder.GoLiveViewHolder;
import com.bytedance.android.livesdk.microom.MicRoomUserInfoWidget;
import com.bytedance.android.livesdk.userinfowidget.ClearScreenUserInfoWidget;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;
import com.ss.android.ugc.aweme.feed.adapter.widget.realtimecomment.PreviewRealTimeCommentWidget;
import com.ss.android.ugc.aweme.live.skylight.SkylightContainerManager;
import com.ss.android.ugc.tiktok.lite.R;

public class AUListenerS195S0200000_6 implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Chooses the handler in onAnimationUpdate; it is final, so one instance always runs the same
     * handler.
     */
    public final int $t;
    /**
     * The first and second constructor arguments are kept as Object, and each handler casts them
     * to its own pair of types.
     */
    public Object l0;
    public Object l1;

    public AUListenerS195S0200000_6(Object first, Object second, int i) {
        this.$t = i;
        this.l0 = first;
        this.l1 = second;
    }

    /**
     * Needs an Integer-valued animator, or the unboxing cast fails. Writing the height into the
     * LayoutParams in l0 does not relayout by itself, so requestLayout on the ViewGroup in l1 is
     * what makes each frame visible.
     */
    public static final void onAnimationUpdate$0(AUListenerS195S0200000_6 listener, ValueAnimator valueAnimator) {
        int intValue = (Integer) valueAnimator.getAnimatedValue();
        ((ViewGroup.LayoutParams) listener.l0).height = intValue;
        ((ViewGroup) listener.l1).requestLayout();
    }

    public static final void onAnimationUpdate$1(AUListenerS195S0200000_6 listener, ValueAnimator valueAnimator) {
        int intValue = (Integer) valueAnimator.getAnimatedValue();
        ((ViewGroup.LayoutParams) listener.l0).height = intValue;
        // Sets the height first and then asks the dialog's content view to relayout, so the new
        // height is applied on this frame.
        ToolbarButtonMoreDialog toolbarButtonMoreDialog = (ToolbarButtonMoreDialog) listener.l1;
        View view = toolbarButtonMoreDialog.contentView;
        if (view == null) {
            // Content view is looked up lazily and cached on the dialog
            View rootView = toolbarButtonMoreDialog.getView();
            if (rootView != null) {
                view = rootView.findViewById(R.id.s5y);
            } else {
                view = null;
            }
            // The lookup result is cached even when it is null, so a later frame retries the
            // lookup. If no view is found, this frame's height change waits for a later layout
            // pass.
            toolbarButtonMoreDialog.contentView = (LinearLayout) view;
            if (view == null) {
                return;
            }
        }
        view.requestLayout();
    }

    /**
     * Only l1 is read here. The Integer value becomes the right margin of the guideline view, and
     * the params are set back so the change takes effect.
     */
    public static final void onAnimationUpdate$10(AUListenerS195S0200000_6 listener, ValueAnimator valueAnimator) {
        View guidelineView = (IndicatorGuidelineView) listener.l1;
        int intValue = (Integer) valueAnimator.getAnimatedValue();
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) guidelineView.getLayoutParams();
        layoutParams.rightMargin = intValue;
        ViewUtils5.setLayoutParams(guidelineView, layoutParams);
    }

    /**
     * Same as handler 10, under a separate index.
     */
    public static final void onAnimationUpdate$11(AUListenerS195S0200000_6 listener, ValueAnimator valueAnimator) {
        View guidelineView = (IndicatorGuidelineView) listener.l1;
        int intValue = (Integer) valueAnimator.getAnimatedValue();
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) guidelineView.getLayoutParams();
        layoutParams.rightMargin = intValue;
        ViewUtils5.setLayoutParams(guidelineView, layoutParams);
    }

    /**
     * The Float value scales combineStreamAvatarView. For example, 0.5 times 80 gives 40. Height
     * is always set, but width and corner radius change only when the result is not negative. Here
     * the corner radius is i << 1, which is 80 for i = 40.
     */
    public static final void onAnimationUpdate$12(AUListenerS195S0200000_6 listener, ValueAnimator valueAnimator) {
        float floatValue = (Float) valueAnimator.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = ((MicRoomUserInfoWidget) listener.l0).avatarView.getLayoutParams();
        int i = (int) (floatValue * ((MicRoomUserInfoWidget) listener.l0).combineStreamAvatarView);
        layoutParams.height = i;
        if (i >= 0) {
            layoutParams.width = i;
            ((GradientDrawable) listener.l1).setCornerRadius(i << 1);
        }
        ViewUtils5.applyLayoutParams(layoutParams, ((MicRoomUserInfoWidget) listener.l0).avatarView);
    }

    /**
     * Width scales avatarExpandedWidth, and height and corner radius (half of i) follow only while
     * the width stays within combineStreamAvatarView. With a width of 200 and a cap of 80, a
     * factor of 0.3 gives a 60 by 60 avatar with radius 30. A factor of 0.6 gives width 120, and
     * height and radius keep their last values.
     */
    public static final void onAnimationUpdate$13(AUListenerS195S0200000_6 listener, ValueAnimator valueAnimator) {
        float floatValue = (Float) valueAnimator.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = ((MicRoomUserInfoWidget) listener.l0).avatarView.getLayoutParams();
        MicRoomUserInfoWidget widget = (MicRoomUserInfoWidget) listener.l0;
        int i = (int) (floatValue * widget.avatarExpandedWidth);
        layoutParams.width = i;
        if (i <= widget.combineStreamAvatarView) {
            layoutParams.height = i;
            ((GradientDrawable) listener.l1).setCornerRadius(i >> 1);
        }
        ViewUtils5.applyLayoutParams(layoutParams, ((MicRoomUserInfoWidget) listener.l0).avatarView);
    }

    /**
     * One Float drives both the shimmer progress and the title scale. Either target may be null
     * and is then skipped, and the other is still updated.
     */
    public static final void onAnimationUpdate$14(AUListenerS195S0200000_6 listener, ValueAnimator valueAnimator) {
        ShimmerView shimmerView = (ShimmerView) listener.l0;
        if (shimmerView != null) {
            shimmerView.setProgress((Float) valueAnimator.getAnimatedValue());
        }
        ScalableTextView2 titleView = ((GoLiveViewHolder) listener.l1).titleView;
        if (titleView != null) {
            ViewUtils5.setTitleScale(titleView, (Float) valueAnimator.getAnimatedValue());
        }
    }

    /**
     * Alpha falls as 1 minus the value, and unless the source is AI_SUMMARY_HIDE, the view also
     * slides by slideDistance times the same amount. With slideDistance 100 and value 0.25, the
     * offset is 75 and alpha is 0.75. The offset is truncated to int.
     */
    public static final void onAnimationUpdate$2(AUListenerS195S0200000_6 listener, ValueAnimator valueAnimator) {
        float floatValue = (Float) valueAnimator.getAnimatedValue();
        if ((ShowSource) listener.l0 != ShowSource.AI_SUMMARY_HIDE) {
            PreviewRealTimeCommentWidget commentWidget = (PreviewRealTimeCommentWidget) listener.l1;
            float f = commentWidget.slideDistance * (1 - floatValue);
            View view = commentWidget.getView();
            if (view != null) {
                LiveUtilsKt.updateSlideOffset((int) f, view);
            }
        }
        View view = ((PreviewRealTimeCommentWidget) listener.l1).getView();
        if (view != null) {
            ViewUtils5.setAlpha(view, 1 - floatValue);
        }
    }

    /**
     * This is the reverse of handler 2. The offset is slideDistance times the value, and alpha
     * equals the value. The slide is skipped when the trigger is AI_SUMMARY_SHOW, so the view then
     * only fades. At value 0.25 with slideDistance 100, the offset is 25 and alpha is 0.25.
     */
    public static final void onAnimationUpdate$3(AUListenerS195S0200000_6 listener, ValueAnimator valueAnimator) {
        float floatValue = (Float) valueAnimator.getAnimatedValue();
        if ((ShowTrigger) listener.l0 != ShowTrigger.AI_SUMMARY_SHOW) {
            PreviewRealTimeCommentWidget commentWidget = (PreviewRealTimeCommentWidget) listener.l1;
            float f = commentWidget.slideDistance * floatValue;
            View view = commentWidget.getView();
            if (view != null) {
                LiveUtilsKt.updateSlideOffset((int) f, view);
            }
        }
        View view = ((PreviewRealTimeCommentWidget) listener.l1).getView();
        if (view != null) {
            ViewUtils5.setAlpha(view, floatValue);
        }
    }

    public static final void onAnimationUpdate$4(AUListenerS195S0200000_6 listener, ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        float floatValue;
        // A non-Float value is treated as 0 instead of failing the cast.
        if (animatedValue instanceof Float) {
            floatValue = (Float) animatedValue;
        } else {
            floatValue = 0.0F;
        }
        MovementScore lastValue = (MovementScore) listener.l0;
        // The delta must be taken before element is overwritten. For example, a previous value of
        // 10 and a current value of 14 give a delta of 4, so onOffsetChanged sees only this
        // frame's change.
        float delta = floatValue - lastValue.element;
        lastValue.element = floatValue;
        SkylightContainerManager manager = (SkylightContainerManager) listener.l1;
        // The offset is stored before onOffsetChanged and getDisplayState run, so both see the new
        // value.
        manager.offset = floatValue;
        manager.onOffsetChanged(delta);
        ViewGroup containerView = ((SkylightContainerManager) listener.l1).containerView;
        if (containerView != null) {
            ViewUtils5.applyOffset(containerView, floatValue);
        }
        SkylightContainerManager currentManager = (SkylightContainerManager) listener.l1;
        SkylightRoomController controller = currentManager.roomController;
        if (controller != null) {
            controller.onStateChanged(currentManager.getDisplayState());
        }
    }

    /**
     * Same scheme as handler 12, but it scales intLiveText and tolerates a null drawable.
     */
    public static final void onAnimationUpdate$5(AUListenerS195S0200000_6 listener, ValueAnimator valueAnimator) {
        ClearScreenUserInfoWidget widget = (ClearScreenUserInfoWidget) listener.l0;
        GradientDrawable gradientDrawable = (GradientDrawable) listener.l1;
        float floatValue = (Float) valueAnimator.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = widget.avatarView.getLayoutParams();
        int i = (int) (floatValue * widget.intLiveText);
        layoutParams.height = i;
        if (i >= 0) {
            layoutParams.width = i;
            if (gradientDrawable != null) {
                gradientDrawable.setCornerRadius(i << 1);
            }
        }
        ViewUtils5.applyLayoutParams(layoutParams, widget.avatarView);
    }

    /**
     * Same scheme as handler 13, with width from intLiveTextR and a cap of intLiveText. A null
     * drawable skips only the radius.
     */
    public static final void onAnimationUpdate$6(AUListenerS195S0200000_6 listener, ValueAnimator valueAnimator) {
        ClearScreenUserInfoWidget widget = (ClearScreenUserInfoWidget) listener.l0;
        GradientDrawable gradientDrawable = (GradientDrawable) listener.l1;
        float floatValue = (Float) valueAnimator.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = widget.avatarView.getLayoutParams();
        int i = (int) (floatValue * widget.intLiveTextR);
        layoutParams.width = i;
        if (i <= widget.intLiveText) {
            layoutParams.height = i;
            if (gradientDrawable != null) {
                gradientDrawable.setCornerRadius(i >> 1);
            }
        }
        ViewUtils5.applyLayoutParams(layoutParams, widget.avatarView);
    }

    /**
     * Scrolls by the change since the last frame, truncated toward zero. For example, going from
     * 10.0 to 13.7 calls scrollBy(0, 3). The value is then stored for the next frame.
     */
    public static final void onAnimationUpdate$7(AUListenerS195S0200000_6 listener, ValueAnimator valueAnimator) {
        float floatValue = (Float) valueAnimator.getAnimatedValue();
        int i = (int) (floatValue - ((MovementScore) listener.l0).element);
        ((RecyclerView) listener.l1).scrollBy(0, i);
        ((MovementScore) listener.l0).element = floatValue;
    }

    /**
     * Translation is set first and read back, so alpha falls linearly from 1 at zero offset. With
     * width 400 and translationX -100, alpha is 0.75.
     */
    public static final void onAnimationUpdate$8(AUListenerS195S0200000_6 listener, ValueAnimator valueAnimator) {
        ((ConstraintProperty) listener.l0).translationX(((Float) valueAnimator.getAnimatedValue()).floatValue());
        float width = ((LayeredElementContext) listener.l1).getContainer().getWidth();
        // A width of 0 happens before the container is laid out. This guard avoids dividing by it
        // and leaves the element fully opaque.
        if (width > 0.0F) {
            // Fade out as the element slides across the container
            ConstraintProperty property = (ConstraintProperty) listener.l0;
            property.alpha(1 - Math.abs(property.translationX() / width));
            return;
        }
        ((ConstraintProperty) listener.l0).alpha(1.0F);
    }

    /**
     * Same as handler 8, under a separate index.
     */
    public static final void onAnimationUpdate$9(AUListenerS195S0200000_6 listener, ValueAnimator valueAnimator) {
        ((ConstraintProperty) listener.l0).translationX(((Float) valueAnimator.getAnimatedValue()).floatValue());
        float width = ((LayeredElementContext) listener.l1).getContainer().getWidth();
        if (width > 0.0F) {
            ConstraintProperty property = (ConstraintProperty) listener.l0;
            property.alpha(1 - Math.abs(property.translationX() / width));
            return;
        }
        ((ConstraintProperty) listener.l0).alpha(1.0F);
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Each case passes this instance, so the static handler reads this listener's l0 and l1.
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
            case 4:
                onAnimationUpdate$4(this, valueAnimator);
                return;
            case 5:
                onAnimationUpdate$5(this, valueAnimator);
                return;
            case 6:
                onAnimationUpdate$6(this, valueAnimator);
                return;
            case 7:
                onAnimationUpdate$7(this, valueAnimator);
                return;
            case 8:
                onAnimationUpdate$8(this, valueAnimator);
                return;
            case 9:
                onAnimationUpdate$9(this, valueAnimator);
                return;
            case 10:
                onAnimationUpdate$10(this, valueAnimator);
                return;
            case 11:
                onAnimationUpdate$11(this, valueAnimator);
                return;
            case 12:
                onAnimationUpdate$12(this, valueAnimator);
                return;
            case 13:
                onAnimationUpdate$13(this, valueAnimator);
                return;
            case 14:
                onAnimationUpdate$14(this, valueAnimator);
                return;
            default:
                return;
        }
    }
}
