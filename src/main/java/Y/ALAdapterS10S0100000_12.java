/*
 * An animator listener whose single int `switching_field` picks one of many unrelated start or end
 * reactions on the Object held in `target`. Each of the three overridden callbacks dispatches on
 * that value. Values without a case fall to AnimatorListenerAdapter's empty defaults, so a type
 * may react only at start, only at end, or both (5, 6 and 9 do both). The caller must pair each
 * value with the target type its handler casts to, such as a View, Runnable, assem, fragment,
 * navbar host, holder or listener, because no handler checks the type first.
 */
package Y;

import app.ui.AnimatedViewHolder;
import app.ui.AwemeSuppressCache;
import app.ui.EventBus2;
import app.ui.EventDataDefaults;
import app.ui.EventLogger13;
import app.ui.EventParams11;
import app.ui.NavbarHost;
import app.ui.PanelHolder4;
import app.ui.ParamsBuilder;
import app.ui.SocialAvatarStickerClickListener;
import app.ui.TakoConfigProvider;
import app.ui.TimerHolder2;
import app.ui.ViewUtils5;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.feed.assem.relationbtn.VideoRelationBtnAssem;
import com.ss.android.ugc.aweme.relation.ffp.ui.AnimationAuthFragment;
import com.ss.android.ugc.profile.business.profile.survey.SurveyData;

public class ALAdapterS10S0100000_12 extends AnimatorListenerAdapter {
    /**
     * Chosen once in the constructor. The switches below map each value to a handler; for example,
     * 2 goes to onAnimationEnd$1 and 16 goes to onAnimationStart$7.
     */
    public final int switching_field;
    /**
     * Each handler casts this to the type its case expects. A mismatched pairing fails with
     * ClassCastException only when the animation callback fires, not at construction.
     */
    public Object target;

    public ALAdapterS10S0100000_12(Object obj, int i) {
        super();
        this.switching_field = i;
        this.target = obj;
    }

    public static final void onAnimationEnd$0(ALAdapterS10S0100000_12 adapter, Animator animator) {
        // Type 0 passes 8, the View.GONE value, to hide the target at the end. Unlike type 11 it
        // does no null check first.
        ViewUtils5.setVisibility(8, (View) adapter.target);
    }

    public static final void onAnimationEnd$1(ALAdapterS10S0100000_12 adapter, Animator animator) {
        Runnable runnable = (Runnable) adapter.target;
        // Type 2 allows a null Runnable and simply skips it.
        if (runnable != null) {
            runnable.run();
        }
    }

    public static final void onAnimationEnd$10(ALAdapterS10S0100000_12 adapter, Animator animator) {
        // Type 14 clears the suppression flag for the assem's aweme. Type 15 below sets it by
        // putting TRUE under that aweme's key.
        AwemeSuppressCache.setSuppressed(((VideoRelationBtnAssem) adapter.target).aweme, false);
    }

    public static final void onAnimationEnd$11(ALAdapterS10S0100000_12 adapter, Animator animator) {
        String key = AwemeSuppressCache.getKey(((VideoRelationBtnAssem) adapter.target).aweme);
        // A null key means nothing is recorded for this aweme.
        if (key != null) {
            AwemeSuppressCache.suppressedMap.put(key, Boolean.TRUE);
        }
    }

    public static final void onAnimationEnd$2(ALAdapterS10S0100000_12 adapter, Animator animator) {
        // Type 3 first runs the inherited (empty) end handling, then marks the relation button
        // view model as not showing.
        adapter.super$onAnimationEnd(animator);
        ((VideoRelationBtnAssem) adapter.target).getRelationBtnVM2().setShowing(false);
    }

    public static final void onAnimationEnd$3(ALAdapterS10S0100000_12 adapter, Animator animator) {
        AnimationAuthFragment fragment = (AnimationAuthFragment) adapter.target;
        // Type 4 does not act directly. It posts a new ARunnableS97S0100000_12 for the fragment
        // onto the fragment's animationView, to run 700 ms later.
        HandlerHook.viewPostDelay(fragment.animationView, new ARunnableS97S0100000_12(fragment, 236), 700L);
    }

    public static final void onAnimationEnd$4(ALAdapterS10S0100000_12 adapter, Animator animator) {
        NavbarHost careiioNavbar = (NavbarHost) adapter.target;
        // At the end of type 5, surveyShown is set before `survey` is checked. It therefore
        // becomes true even when `survey` is null and no event is logged.
        careiioNavbar.surveyShown = true;

        if (careiioNavbar.survey != null) {
            // Whenever `survey` is non-null, surveyData must be set too, because its fields are
            // read without a check.
            SurveyData surveyData = careiioNavbar.surveyData;
            ParamsBuilder builder = new ParamsBuilder();

            String str = "pop_survey_id";
            builder.putSanitized(str, String.valueOf(surveyData.dialogId));
            str = "pop_survey_question";

            // Prefer the original question text when it is present.
            builder.putSanitized(str, (TextUtils.isEmpty(surveyData.originalQuestion) ^ true) ? surveyData.originalQuestion : surveyData.question);
            // putParam takes the value first and the key second, which is the reverse of
            // putSanitized above.
            builder.putParam(surveyData.originId, "original_id");
            EventLogger13.logEvent("pop_survey_show", builder.params);
        }
    }

    public static final void onAnimationEnd$5(ALAdapterS10S0100000_12 adapter, Animator animator) {
        NavbarHost careiioNavbar = (NavbarHost) (adapter.target);
        // At the end of type 6, the slide-out runs only if the user has not interacted.
        if (!careiioNavbar.userInteracted) {
            // Slides the container out of view after a delay.
            if (careiioNavbar.hideAnimator == null) {
                // Built once and cached on the host, so later end events reuse it. It moves
                // containerView down by the height read at creation, over 300 ms, after a 2000 ms
                // start delay. A later change in height is not reflected.
                careiioNavbar.hideAnimator = ObjectAnimator.ofFloat(careiioNavbar.containerView, View.TRANSLATION_Y, 0.0F, careiioNavbar.containerView.getHeight());
                careiioNavbar.hideAnimator.setDuration(300);
                careiioNavbar.hideAnimator.setInterpolator(new DecelerateInterpolator());
                careiioNavbar.hideAnimator.setStartDelay(2000L);
            }
            // Checking both isStarted and isRunning keeps a repeated end event from restarting an
            // animator that is still waiting out its delay or is already moving.
            if (!careiioNavbar.hideAnimator.isStarted() && !careiioNavbar.hideAnimator.isRunning()) {
                careiioNavbar.hideAnimator.start();
            }
        }
    }

    public static final void onAnimationEnd$6(ALAdapterS10S0100000_12 adapter, Animator animator) {
        // Type 7 hides the holder's animatedView with 8. Type 8 shows it at start with 0.
        ViewUtils5.changeVisibility(8, ((AnimatedViewHolder) adapter.target).animatedView);
    }

    public static final void onAnimationEnd$7(ALAdapterS10S0100000_12 adapter, Animator animator) {
        ((SocialAvatarStickerClickListener) adapter.target).getClass();
        EventBus2.post(new EventParams11(false, false, EventDataDefaults.DEFAULT));
    }

    public static final void onAnimationEnd$8(ALAdapterS10S0100000_12 adapter, Animator animator) {
        View view = (View) adapter.target;
        if (view != null) {
            // Type 11 is the null-tolerant form of type 0's hide.
            ViewUtils5.setVisibility(8, view);
        }
    }

    public static final void onAnimationEnd$9(ALAdapterS10S0100000_12 adapter, Animator animator) {
        ((PanelHolder4) adapter.target).panel.setState(4);
    }

    // The reversed end callback is deliberately ignored for type 16.
    public static final void onAnimationEnd$0(ALAdapterS10S0100000_12 adapter, Animator animator, boolean z) {

    }

    public static final void onAnimationStart$0(ALAdapterS10S0100000_12 adapter, Animator animator) {
        // Type 1 shows the target (0 is View.VISIBLE) as the animation begins.
        ViewUtils5.setVisibility(0, (View) adapter.target);
    }

    public static final void onAnimationStart$1(ALAdapterS10S0100000_12 adapter, Animator animator) {
        // At the start of type 5 the host is reset: container and content are made visible,
        // content is made opaque, and the follow-up view is set to gone. The end handler for type
        // 5 then logs the survey.
        ViewUtils5.setVisibility(0, ((NavbarHost) adapter.target).containerView);
        ViewUtils5.setVisibility(0, ((NavbarHost) adapter.target).contentView);
        ViewUtils5.setAlpha(((NavbarHost) adapter.target).contentView, 1.0F);
        ViewUtils5.setVisibility(8, ((NavbarHost) adapter.target).followUpView);
    }

    public static final void onAnimationStart$2(ALAdapterS10S0100000_12 adapter, Animator animator) {
        // Type 6 sets alpha to 0 before making the follow-up view visible, so the view becomes
        // visible already transparent.
        ViewUtils5.setAlpha(((NavbarHost) adapter.target).followUpView, 0.0F);
        ViewUtils5.setVisibility(0, ((NavbarHost) adapter.target).followUpView);
    }

    public static final void onAnimationStart$3(ALAdapterS10S0100000_12 adapter, Animator animator) {
        ViewUtils5.changeVisibility(0, ((AnimatedViewHolder) adapter.target).animatedView);
    }

    public static final void onAnimationStart$4(ALAdapterS10S0100000_12 adapter, Animator animator) {
        ((SocialAvatarStickerClickListener) adapter.target).getClass();
        EventBus2.post(new EventParams11(true, false, EventDataDefaults.DEFAULT));
    }

    public static final void onAnimationStart$5(ALAdapterS10S0100000_12 adapter, Animator animator) {
        View view = (View) adapter.target;
        // Type 10 tolerates a null view. Type 12 below casts and shows the view without that
        // check.
        if (view != null) {
            ViewUtils5.setVisibility(0, view);
        }
    }

    public static final void onAnimationStart$6(ALAdapterS10S0100000_12 adapter, Animator animator) {
        ViewUtils5.setVisibility(0, (View) adapter.target);
    }

    public static final void onAnimationStart$7(ALAdapterS10S0100000_12 adapter, Animator animator) {
        // Type 16 shows the timer view, then sends message 2 to the holder's handler after the
        // configured duration, which sendEmptyMessageDelayed reads as milliseconds.
        adapter.super$onAnimationStart(animator);
        ViewUtils5.setVisibility(0, ((TimerHolder2) adapter.target).timerView);
        ((TimerHolder2) adapter.target).handler.sendEmptyMessageDelayed(2, TakoConfigProvider.getConfig().duration);
    }

    @Override // android.animation.AnimatorListenerAdapter
    public final void onAnimationEnd(Animator animator) {
        // Only the values listed here react at end. Values 1, 8, 10, 12 and 16 reach the empty
        // superclass handler.
        switch (this.switching_field) {
            case 0:
                onAnimationEnd$0(this, animator);
                return;
            case 2:
                onAnimationEnd$1(this, animator);
                return;
            case 3:
                onAnimationEnd$2(this, animator);
                return;
            case 4:
                onAnimationEnd$3(this, animator);
                return;
            case 5:
                onAnimationEnd$4(this, animator);
                return;
            case 6:
                onAnimationEnd$5(this, animator);
                return;
            case 7:
                onAnimationEnd$6(this, animator);
                return;
            case 9:
                onAnimationEnd$7(this, animator);
                return;
            case 11:
                onAnimationEnd$8(this, animator);
                return;
            case 13:
                onAnimationEnd$9(this, animator);
                return;
            case 14:
                onAnimationEnd$10(this, animator);
                return;
            case 15:
                onAnimationEnd$11(this, animator);
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }

    }

    @Override // android.animation.AnimatorListenerAdapter
    public final void onAnimationEnd(Animator animation, boolean isReverse) {
        int varInt = this.switching_field;
        // For every type except 16, the inherited default of this two-argument form forwards to
        // the one-argument onAnimationEnd, so the switch there still runs. For 16, the empty
        // handler absorbs the call.
        if(16 - varInt != 0) {
            super.onAnimationEnd(animation, isReverse);
        } else {
            onAnimationEnd$0(this, animation, isReverse);
        }
    }

    @Override // android.animation.AnimatorListenerAdapter
    public final void onAnimationStart(Animator animator) {
        // Start reactions exist only for 1, 5, 6, 8, 9, 10, 12 and 16. Any other value uses the
        // empty default.
        switch(this.switching_field) {
            case 1:
                onAnimationStart$0(this, animator);
                return;
            case 5:
                onAnimationStart$1(this, animator);
                return;
            case 6:
                onAnimationStart$2(this, animator);
                return;
            case 8:
                onAnimationStart$3(this, animator);
                return;
            case 9:
                onAnimationStart$4(this, animator);
                return;
            case 10:
                onAnimationStart$5(this, animator);
                return;
            case 12:
                onAnimationStart$6(this, animator);
                return;
            case 16:
                onAnimationStart$7(this, animator);
                return;
            default:
                super.onAnimationStart(animator);

        }

    }

    /**
     * Lets the static handlers, which have no super reference, call the inherited callback.
     */
    private void super$onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
    }

    private void super$onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
    }

}
