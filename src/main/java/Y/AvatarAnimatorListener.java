/*
 * Routes each of an Android Animator's four callbacks (cancel, end, repeat, start) to one of three
 * static handler groups chosen by kind: 0 for the avatar animation, 1 for the relation button
 * animation and 2 for the panel animation. The three Object slots carry what each handler needs,
 * and each handler casts them to its own types, so the caller must pass objects that match the
 * chosen kind or a ClassCastException is thrown when the callback fires. Only the avatar end,
 * relation end and panel start handlers do any work. Every callback is a no-op for a kind outside
 * 0 to 2.
 */
package Y;

import X.AbilityRegistry;
import X.AnimatedView;
import X.AttachInfoRecomputeHelper;
import X.DelayedRunnable;
import X.EntranceAnimators;
import X.GiftPanelTopLeaf;
import X.ImLogger;
import X.LayoutParamsView;
import X.LogChannel;
import X.MutableValueHolder;
import X.RelationAnimationView;
import X.SearchTreeEntry;
import X.StringBuilderUtils;
import X.ViewAttachTracker;
import X.ViewUtils5;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.profile.business.avatar.IAvatarAbility;

public class AvatarAnimatorListener implements Animator.AnimatorListener {
    // Selects which of the merged listener bodies runs.
    public final int kind;
    /**
     * The meaning of each slot depends on kind: for 0 they hold the AnimatedView, the view whose
     * end margin is reset and the EntranceAnimators; for 1 the RelationAnimationView, the User and
     * the MutableValueHolder; for 2 the GiftPanelTopLeaf, the LayoutParamsView and an optional
     * View.
     */
    public Object first;
    public Object second;
    public Object third;

    /**
     * Stores the values in order into first, second and third without checking them, so a type
     * mismatch only shows up when a handler casts it.
     */
    public AvatarAnimatorListener(Object value1, Object value2, Object value3, int kind) {
        this.kind = kind;
        this.first = value1;
        this.second = value2;
        this.third = value3;
    }

    /**
     * Empty. A cancelled Animator still calls onAnimationEnd afterwards, so the avatar end cleanup
     * also runs on cancel.
     */
    public static final void onAvatarAnimationCancel(AvatarAnimatorListener listener, Animator animator) {
    }

    public static final void onRelationAnimationCancel(AvatarAnimatorListener listener, Animator animator) {
    }

    public static final void onPanelAnimationCancel(AvatarAnimatorListener listener, Animator animator) {
    }

    /**
     * Restores the avatar state after the animation: clears the attach tag, makes the animated
     * view fully opaque, zeroes the end margin of the second view, hides the animated view, and
     * tells any registered avatar ability that animating has stopped.
     */
    public static final void onAvatarAnimationEnd(AvatarAnimatorListener listener, Animator animator) {
        AnimatedView animatedView = (AnimatedView) listener.first;
        ViewAttachTracker.clearAttachTag(animatedView);
        animatedView.setAlpha(1.0f);
        // Assumes the second view's layout params are MarginLayoutParams; any other params type
        // throws ClassCastException here.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) ((View) listener.second).getLayoutParams();
        marginLayoutParams.setMarginEnd(0);
        ViewUtils5.updateLayoutParams((View) listener.second, marginLayoutParams);
        AnimatedView animatedView2 = (AnimatedView) listener.first;
        // The old visibility is read before setting GONE (8) so onVisibilityChanged gets both
        // values, for example 0 then 8 when the view was visible.
        int visibility = animatedView2.getVisibility();
        animatedView2.setVisibility(8);
        AttachInfoRecomputeHelper.onVisibilityChanged(visibility, 8, animatedView2);
        SearchTreeEntry searchTreeEntry = ((EntranceAnimators) listener.third).secondaryHost;
        // Both secondaryHost and the ability lookup may be null; in either case the animating flag
        // is left as it was.
        if (searchTreeEntry != null) {
            IAvatarAbility iAvatarAbility = AbilityRegistry.getAbility(searchTreeEntry, IAvatarAbility.class, null);
            if (iAvatarAbility != null) {
                iAvatarAbility.setAvatarAnimating(false);
            }
        }
    }

    /**
     * Sets the holder in third to false, hides the relation view with GONE (8), then logs an info
     * line on the CONNECT_NOW channel that reads "relation button animation of <nickname> ends".
     */
    public static final void onRelationAnimationEnd(AvatarAnimatorListener listener, Animator animator) {
        ((MutableValueHolder) listener.third).setValue(Boolean.FALSE);
        ViewUtils5.applyVisibility(8, (RelationAnimationView) listener.first);
        ImLogger.INSTANCE.channel(LogChannel.CONNECT_NOW)
                .info("UserMatchedAssem",
                StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("relation button animation of ")
                .append(((User) listener.second).getNickname()).append(" ends")));
    }

    public static final void onPanelAnimationEnd(AvatarAnimatorListener listener, Animator animator) {
    }

    public static final void onAvatarAnimationRepeat(AvatarAnimatorListener listener, Animator animator) {
    }

    public static final void onRelationAnimationRepeat(AvatarAnimatorListener listener, Animator animator) {
    }

    public static final void onPanelAnimationRepeat(AvatarAnimatorListener listener, Animator animator) {
    }

    public static final void onAvatarAnimationStart(AvatarAnimatorListener listener, Animator animator) {
    }

    public static final void onRelationAnimationStart(AvatarAnimatorListener listener, Animator animator) {
    }

    /**
     * On start, sets every view in the panel's hiddenViews to GONE (8) and makes the
     * LayoutParamsView in second VISIBLE (0).
     */
    public static final void onPanelAnimationStart(AvatarAnimatorListener listener, Animator animator) {
        for (View visibility : ((GiftPanelTopLeaf) listener.first).hiddenViews) {
            ViewUtils5.setVisibility(8, visibility);
        }
        ViewUtils5.setVisibility(0, (LayoutParamsView) listener.second);
        // third is optional. When it is set, a DelayedRunnable built from that view and the
        // argument 54 is posted to it with a delay of 50.
        if (((View) listener.third) != null) {
            View view = (View) listener.third;
            HandlerHook.viewPostDelay(view, new DelayedRunnable(view, 54), 50L);
        }
    }

    /**
     * All four callbacks switch on kind the same way, so a kind value picks the same handler group
     * in each one.
     */
    @Override
    public final void onAnimationCancel(Animator animator) {
        int i = this.kind;
        switch (i) {
            case 0:
                onAvatarAnimationCancel(this, animator);
                return;
            case 1:
                onRelationAnimationCancel(this, animator);
                return;
            case 2:
                onPanelAnimationCancel(this, animator);
                return;
            default:
                return;
        }
    }

    /**
     * For kinds 0 and 1 this is the only callback that does work, and it also runs after a cancel.
     */
    @Override
    public final void onAnimationEnd(Animator animator) {
        int i = this.kind;
        switch (i) {
            case 0:
                onAvatarAnimationEnd(this, animator);
                return;
            case 1:
                onRelationAnimationEnd(this, animator);
                return;
            case 2:
                onPanelAnimationEnd(this, animator);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        int i = this.kind;
        switch (i) {
            case 0:
                onAvatarAnimationRepeat(this, animator);
                return;
            case 1:
                onRelationAnimationRepeat(this, animator);
                return;
            case 2:
                onPanelAnimationRepeat(this, animator);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        int i = this.kind;
        switch (i) {
            case 0:
                onAvatarAnimationStart(this, animator);
                return;
            case 1:
                onRelationAnimationStart(this, animator);
                return;
            case 2:
                onPanelAnimationStart(this, animator);
                return;
            default:
                return;
        }
    }
}
