/*
 * Marks a shared flag as not ended when an animation starts, and as ended when it finishes. On
 * finish, if a second shared flag is set, it also runs a callback and replays the avatar scale
 * animation at 0.9. Kinds 0 and 1 take identical steps, and any other kind falls through to the
 * library's empty handlers. The flags live in holders shared with the caller, so the caller sees
 * each change to the ended state.
 */
package anim;

import app.ui.BooleanHolder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.ss.android.ugc.profile.business.avatar.ProfileAvatarAssem;

import kotlin.jvm.functions.Function0;

public class AvatarScaleAnimatorAdapter extends AnimatorListenerAdapter {
    public final int kind;
    public Object endedFlag; // 0,1
    public Object startedFlag; // 0,1
    public Object callback; // 0,1
    public Object assem; // 0,1
    public Object avatarView; // 0,1
    /**
     * Fixed at 0.9 by the constructor and passed to playScaleAnimation on each end that qualifies.
     */
    public float scale;

    public AvatarScaleAnimatorAdapter(BooleanHolder booleanHolder, BooleanHolder booleanHolder2,
                               Function0 function0, ProfileAvatarAssem profileAvatarAssem, View view, int kind) {
        this.kind = kind;
        this.endedFlag = booleanHolder;
        this.startedFlag = booleanHolder2;
        this.callback = function0;
        this.assem = profileAvatarAssem;
        this.avatarView = view;
        this.scale = 0.9f;
    }

    /**
     * The ended flag is written before the started check, so it turns true even when the callback
     * and the scale are skipped. With startedFlag false, only the flag changes.
     */
    public static final void onAnimationEndKind0(AvatarScaleAnimatorAdapter s, Animator animator) {
        ((BooleanHolder) s.endedFlag).element = true;
        if (((BooleanHolder) s.startedFlag).element) {
            ((Function0) s.callback).invoke();
            ProfileAvatarAssem.playScaleAnimation((View) s.avatarView, s.scale);
        }
    }

    public static final void onAnimationEndKind1(AvatarScaleAnimatorAdapter s, Animator animator) {
        ((BooleanHolder) s.endedFlag).element = true;
        if (((BooleanHolder) s.startedFlag).element) {
            ((Function0) s.callback).invoke();
            ProfileAvatarAssem.playScaleAnimation((View) s.avatarView, s.scale);
        }
    }

    /**
     * Clearing the flag on every start means it reads true only between an end and the next start.
     */
    public static final void onAnimationStartKind0(AvatarScaleAnimatorAdapter s, Animator animator) {
        ((BooleanHolder) s.endedFlag).element = false;
    }

    public static final void onAnimationStartKind1(AvatarScaleAnimatorAdapter s, Animator animator) {
        ((BooleanHolder) s.endedFlag).element = false;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (kind) {
            case 0:
                onAnimationEndKind0(this, animator);
                return;
            case 1:
                onAnimationEndKind1(this, animator);
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (kind) {
            case 0:
                onAnimationStartKind0(this, animator);
                return;
            case 1:
                onAnimationStartKind1(AvatarScaleAnimatorAdapter.this, animator);
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
