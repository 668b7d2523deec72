/*
 * Routes a view's attach and detach events to one of six handlers chosen by kind, and each handler
 * casts target to a different type. The constructor fixes kind, and the two interface callbacks
 * switch on it to static helpers that receive this listener and the view; kinds outside 0 to 5 do
 * nothing. Kinds 1 and 5 remove the listener on first attach, so they act once. Kinds 2 and 4 act
 * on both attach and detach, while 0, 1, 3 and 5 react only to attach. A target whose type does
 * not match its kind fails with ClassCastException when the event arrives.
 */
package app.ui;

import android.view.View;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.notification.followrequest.vh.FollowRequestViewHolderInFollower;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.profile.business.ur.following.ui.viewholder.assem.RelationUserCellAssem;
import com.ss.android.ugc.profile.platform.framework.aweme.profile.ui.I18nAbsProfileFragmentV2;
import com.ss.android.ugc.tiktok.lite.R;

public class AttachStateListener5 implements View.OnAttachStateChangeListener {
    /**
     * Object the selected handler acts on; its required type depends on kind.
     */
    public Object target;
    /**
     * Selects the handler pair; being final, a listener keeps one behaviour for its whole life.
     */
    public final int kind;


    public AttachStateListener5(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Reads the bound user of the follow-request holder; with no user bound it returns without
     * effect.
     */
    public static final void onViewAttachedToWindow0(AttachStateListener5 clzz, View v) {
        User it = ((FollowRequestViewHolderInFollower)clzz.target).curUser;
        if (it != null) {
            it.getUid();
            // Always ends in a NullPointerException once a user is bound.
            throw null;
        }
    }

    /**
     * One-shot: marks the animation state as attached, then unregisters from the view so later
     * re-attaches skip it.
     */
    public static final void onViewAttachedToWindow1(AttachStateListener5 clzz, View v) {
        ((ProfileAnimState)clzz.target).attached = true;
        v.removeOnAttachStateChangeListener(clzz);
    }

    public static final void onViewAttachedToWindow2(AttachStateListener5 clzz, View v) {
        // Builds a debug line from the holder's debug info, its position and the current uid;
        // currUid is null when there is no model or the model has no user, so an unbound cell does
        // not throw.
        StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("[FDUP] cell attached holder=").append(((RelationUserCellAssem)clzz.target).buildDebugInfo()).append(", position=").append(ItemParamsProvider.getPosition(((RelationUserCellAssem)clzz.target))).append(", currUid=").append((((RelationUserCellAssem)clzz.target).currentModel!=null&&(((RelationUserCellAssem)clzz.target).currentModel.user!=null) ? ((RelationUserCellAssem)clzz.target).currentModel.user.getUid() : null)));
    }

    public static final void onViewAttachedToWindow3(AttachStateListener5 clzz, View v) {
        // Only when the helper's state is 0 does the view get visibility 0 (View.VISIBLE) on
        // attach; any other state leaves visibility unchanged.
        if (((AnimationHelper4)clzz.target).state == 0) {
            ViewUtils5.applyVisibility(0, v);
        }
    }

    public static final void onViewAttachedToWindow4(AttachStateListener5 clzz, View v) {
        // The image view is found by id in the holder's item view, not taken from v; the cast
        // requires that id to be a SmartImageView.
        View findViewById = ((ClickHolder)clzz.target).itemView.findViewById(R.id.image_view);
        ((SmartImageView) findViewById).setAttached(true);
    }

    /**
     * Unregisters from the fragment's root view before flagging it attached, so the flag is set
     * once; this relies on the listener having been added to rootView.
     */
    public static final void onViewAttachedToWindow5(AttachStateListener5 clzz, View v) {
        ((I18nAbsProfileFragmentV2)clzz.target).rootView.removeOnAttachStateChangeListener(clzz);
        ((I18nAbsProfileFragmentV2)clzz.target).setRootAttached(true);
    }

    /**
     * Kinds 0, 1, 3 and 5 have no detach work.
     */
    public static final void onViewDetachedFromWindow0(AttachStateListener5 clzz, View v) {
    }

    public static final void onViewDetachedFromWindow1(AttachStateListener5 clzz, View v) {
    }

    public static final void onViewDetachedFromWindow2(AttachStateListener5 clzz, View v) {
        // Mirror of the attach line, tagged detached instead of attached.
        StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("[FDUP] cell detached holder=").append(((RelationUserCellAssem)clzz.target).buildDebugInfo()).append(", position=").append(ItemParamsProvider.getPosition(((RelationUserCellAssem)clzz.target))).append(", currUid=").append((((RelationUserCellAssem)clzz.target).currentModel!=null&&(((RelationUserCellAssem)clzz.target).currentModel.user!=null) ? ((RelationUserCellAssem)clzz.target).currentModel.user.getUid() : null)));
    }

    public static final void onViewDetachedFromWindow3(AttachStateListener5 clzz, View v) {
    }

    public static final void onViewDetachedFromWindow4(AttachStateListener5 clzz, View v) {
        // Clears the flag set on attach, keeping the image view's attached state in step with the
        // holder.
        View findViewById = ((ClickHolder)clzz.target).itemView.findViewById(R.id.image_view);
        ((SmartImageView) findViewById).setAttached(false);
    }

    public static final void onViewDetachedFromWindow5(AttachStateListener5 clzz, View v) {
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        // Each case passes this listener so the static helper can read target and, for one-shot
        // kinds, unregister itself.
        switch (kind){
            case 0: {
                onViewAttachedToWindow0(this, v);
                break;
            }
            case 1: {
                onViewAttachedToWindow1(this, v);
                break;
            }
            case 2: {
                onViewAttachedToWindow2(this, v);
                break;
            }
            case 3: {
                onViewAttachedToWindow3(this, v);
                break;
            }
            case 4: {
                onViewAttachedToWindow4(this, v);
                break;
            }
            case 5: {
                onViewAttachedToWindow5(this, v);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        switch (kind){
            case 0: {
                onViewDetachedFromWindow0(this, v);
                break;
            }
            case 1: {
                onViewDetachedFromWindow1(this, v);
                break;
            }
            case 2: {
                onViewDetachedFromWindow2(this, v);
                break;
            }
            case 3: {
                onViewDetachedFromWindow3(this, v);
                break;
            }
            case 4: {
                onViewDetachedFromWindow4(this, v);
                break;
            }
            case 5: {
                onViewDetachedFromWindow5(this, v);
                break;
            }
            default:
                break;
        }
    }
}
