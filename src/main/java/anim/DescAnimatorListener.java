/*
 * A single AnimatorListenerAdapter whose fixed stage code picks one of six behaviours for the
 * start, end and cancel callbacks. Each stage casts the untyped host and peer objects to the types
 * it expects. Stage 0 sets the text of a description-ideas button around the animation, and stages
 * 1 and 2 refresh a presenter on start and run a callback on end. Stages 3 and 4 track a toggle
 * flag and hide or show a linear container, and stage 5 disables a view while the animation runs.
 * A stage with no case in a switch falls through to the adapter's empty default.
 */
package anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.shortvideo.cut.CutMultiVideoViewModel;
import com.ss.android.ugc.aweme.shortvideo.image.desc.DescIdeasModule;
import com.ss.android.ugc.tiktok.lite.R;

import app.ui.BooleanHolder;
import app.ui.CutVideoFragment2;
import app.ui.LayoutUtils;
import app.ui.Presenter;
import app.ui.SlideController2;
import app.ui.ToggleState10;
import app.ui.ViewUtils5;

import kotlin.jvm.functions.Function0;

public class DescAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Chooses the branch in every callback switch; host and peer must hold the types that branch
     * casts to, or a ClassCastException is thrown.
     */
    public final int stage;
    public Object host;
    public Object peer;

    public DescAnimatorListener(Object host, Object peer, int stage) {
        super();

        this.stage = stage;
        this.host = host;
        this.peer = peer;
    }

    /**
     * Stage 3 cancel clears the flag; Android's Animator calls onAnimationEnd after
     * onAnimationCancel, so hideContainerAndToggle still runs afterwards and sets it true.
     */
    private void resetToggleOff(Animator animator) {
        ((ToggleState10) peer).toggled = false;
    }

    /**
     * Stage 4 cancel sets the flag true, but the end callback that follows a cancel runs
     * clearToggled and leaves it false.
     */
    private void resetToggleOn(Animator animator) {
        ((ToggleState10) peer).toggled = true;
    }

    /**
     * Stage 5 cancel undoes the disable from disableOnStart so an interrupted animation does not
     * leave the view unusable.
     */
    private void enableAfterCancel(Animator animator) {
        super.onAnimationCancel(animator);
        ((View) host).setEnabled(true);
    }

    /**
     * Stage 0 end: when the holder flag is set the button is emptied; otherwise it gets the prompt
     * string and width -2 (ViewGroup.LayoutParams.WRAP_CONTENT) so it sizes to that text.
     */
    private void resetHintText(Animator animator) {
        if (((BooleanHolder) host).element) {
            ((DescIdeasModule) peer).aiInsightButton.setText("");
        } else {
            TuxTextView tv = ((DescIdeasModule) peer).aiInsightButton;
            int baseWidth = LayoutUtils.maxWidth;
            tv.setText(R.string.desc_ideas_button_text);
            tv.getLayoutParams().width = -2;
        }
    }

    /**
     * Stage 1 end runs the Function0 stored in peer; stage 2 below does the same.
     */
    private void invokeCallback(Animator animator) {
        ((Function0) peer).invoke();
    }

    private void invokeCallbackRetry(Animator animator) {
        ((Function0) peer).invoke();
    }

    /**
     * Stage 3 end passes 8 to the linear-layout visibility helper, then marks the toggle true.
     */
    private void hideContainerAndToggle(Animator animator) {
        ViewUtils5.applyVisibilityLinear(8, (LinearLayout) host);
        ((ToggleState10) peer).toggled = true;
    }

    private void clearToggled(Animator animator) {
        ((ToggleState10) peer).toggled = false;
    }

    /**
     * Stage 5 end re-enables the host view and sets the fragment view model's valueLiveData to
     * null, which notifies its active observers.
     */
    private void enableAndResetModel(Animator animator) {
        super.onAnimationEnd(animator);
        ((View) host).setEnabled(true);

        CutMultiVideoViewModel viewModel = ((CutVideoFragment2) peer).cutMultiVideoViewModel;
        if (viewModel == null) viewModel = null;
        viewModel.valueLiveData.setValue(null);
    }

    /**
     * Stage 0 start applies the same text and width as the end handler, but only when the flag is
     * false; when it is true the button is left as is until the end handler empties it.
     */
    private void restoreHintText(Animator animator) {
        if (!((BooleanHolder) host).element) {
            TuxTextView tv = ((DescIdeasModule) peer).aiInsightButton;
            int baseWidth = LayoutUtils.maxWidth;
            tv.setText(R.string.desc_ideas_button_text);
            tv.getLayoutParams().width = -2;
        }
    }

    /**
     * Stages 1 and 2 start: a null progressListener skips the refresh.
     */
    private void refreshPresenter(Animator animator) {
        Presenter p = ((SlideController2) host).progressListener;
        if (p != null) {
            p.refresh();
        }
    }

    private void refreshPresenterRetry(Animator animator) {
        Presenter p = ((SlideController2) host).progressListener;
        if (p != null) {
            p.refresh();
        }
    }

    /**
     * Stage 4 start sets the container's height to 0 before passing 0 to the visibility helper, so
     * it is shown starting from zero height.
     */
    private void showContainer(Animator animator) {
        ViewGroup.LayoutParams lp = ((LinearLayout) host).getLayoutParams();
        lp.height = 0;
        ViewUtils5.setLayoutParams((LinearLayout) host, lp);
        ViewUtils5.applyVisibilityLinear(0, (LinearLayout) host);
    }

    /**
     * Stage 5 start disables the host view for the length of the animation; enableAfterCancel or
     * enableAndResetModel turns it back on.
     */
    private void disableOnStart(Animator animator) {
        super.onAnimationStart(animator);
        ((View) host).setEnabled(false);
    }

    /**
     * Only stages 3, 4 and 5 handle cancel.
     */
    @Override public final void onAnimationCancel(Animator animator) {
        switch (stage) {
            case 3: resetToggleOff(animator);
                return;
            case 4: resetToggleOn(animator);
                return;
            case 5: enableAfterCancel(animator);
                return;
            default: super.onAnimationCancel(animator);
        }
    }

    @Override public final void onAnimationEnd(Animator animator) {
        switch (stage) {
            case 0: resetHintText(animator);
                return;
            case 1: invokeCallback(animator);
                return;
            case 2: invokeCallbackRetry(animator);
                return;
            case 3: hideContainerAndToggle(animator);
                return;
            case 4: clearToggled(animator);
                return;
            case 5: enableAndResetModel(animator);
                return;
            default: super.onAnimationEnd(animator);
        }
    }

    /**
     * Stage 3 has no start behaviour and uses the adapter default.
     */
    @Override public final void onAnimationStart(Animator animator) {
        switch (stage) {
            case 0: restoreHintText(animator);
                return;
            case 1: refreshPresenter(animator);
                return;
            case 2: refreshPresenterRetry(animator);
                return;
            case 4: showContainer(animator);
                return;
            case 5: disableOnStart(animator);
                return;
            default: super.onAnimationStart(animator);
        }
    }
}
