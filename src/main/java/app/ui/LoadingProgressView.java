/*
 * Shows a loading panel with a progress animation, a percent label and an optional tip. createView
 * inflates the layout, keeps references to its parts and starts hidden. refresh shows the panel
 * once, schedules a delayed task on the root view and runs a two-stage counter from 1 to 95
 * percent. hide hides everything and lets the next refresh run again. The setters for text,
 * duration and dismiss callback only store values, which the next refresh uses.
 */
package app.ui;

import Y.ACListenerS152S0100000_34;
import Y.ARunnableS119S0100000_34;
import Y.AUListenerS211S0200000_34;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadingProgressView implements PanelView2 {
    public ViewGroup container;
    public Function0<Unit> dismissCallback;
    /**
     * Guards refresh, so repeat calls while showing do not restart the animators; only hide clears
     * it.
     */
    public boolean isShowing;
    public _154m progressView;
    public View rootView;
    public TuxTextView percentText;
    public TuxTextView tipText;
    public String text;
    /**
     * Delay in ms before the posted task runs; 0 or less falls back to 3000 at refresh.
     */
    public long delayMs = 3000;
    /**
     * Total animation time in ms, split 20/80 between the two stages; 0 or less falls back to
     * 15000.
     */
    public long durationMs = 15000;

    @Override
    public final void hide() {
        View view = this.rootView;
        if (view != null) {
            ViewExtensionKt.setGone(view);
        }
        _154m animationView = this.progressView;
        if (animationView != null) {
            ViewExtensionKt.setGone(animationView);
        }
        ViewGroup viewGroup = this.container;
        if (viewGroup != null) {
            ViewExtensionKt.setInvisible(viewGroup);
        }
        this.isShowing = false;
    }

    @Override
    public final void refresh() {
        long duration;
        if (!this.isShowing) {
            this.isShowing = true;
            String str = this.text;
            // A null or empty text hides the tip line; otherwise the tip is shown with the text.
            if (str == null || str.length() == 0) {
                TuxTextView tuxTextView = this.tipText;
                if (tuxTextView != null) {
                    ViewExtensionKt.setGone(tuxTextView);
                }
            } else {
                TuxTextView tuxTextView2 = this.tipText;
                if (tuxTextView2 != null) {
                    ViewExtensionKt.setVisible(tuxTextView2);
                }
                TuxTextView tuxTextView3 = this.tipText;
                if (tuxTextView3 != null) {
                    tuxTextView3.setText(this.text);
                }
            }
            View view2 = this.rootView;
            if (view2 != null) {
                ViewExtensionKt.setVisible(view2);
            }
            _154m animationView = this.progressView;
            if (animationView != null) {
                ViewExtensionKt.setVisible(animationView);
            }
            long delay = this.delayMs;
            if (delay <= 0) {
                delay = 3000;
            }
            View view3 = this.rootView;
            if (view3 != null) {
                // The task is posted on the root view, so it waits for the chosen delay, 3000 ms
                // by default.
                HandlerHook.viewPostDelay(view3, new ARunnableS119S0100000_34(this, 167), delay);
            }
            long configuredDuration = this.durationMs;
            if (configuredDuration > 0) {
                duration = configuredDuration;
            } else {
                duration = 15000;
            }
            // The first 20% of the duration runs the progress to 50%, the rest up to 95%
            long firstDuration = (long) (((double) duration) * 0.2d);
            ValueAnimator firstAnimator = ValueAnimator.ofInt(new int[]{1, 50});
            if (firstAnimator != null) {
                firstAnimator.setDuration(firstDuration);
                firstAnimator.addUpdateListener(new AUListenerS211S0200000_34(firstAnimator, this, 24));
            } else {
                firstAnimator = null;
            }
            long secondDuration = (long) (((double) duration) * 0.8d);
            ValueAnimator secondAnimator = ValueAnimator.ofInt(new int[]{51, 95});
            if (secondAnimator != null) {
                secondAnimator.setDuration(secondDuration);
                secondAnimator.addUpdateListener(new AUListenerS211S0200000_34(secondAnimator, this, 25));
            } else {
                secondAnimator = null;
            }
            AnimatorSet animatorSet = new AnimatorSet();
            // Sequential play starts the second stage only after the first ends.
            animatorSet.playSequentially(new Animator[]{firstAnimator, secondAnimator});
            animatorSet.start();
        }
    }

    @Override
    public final void resetDelay() {
        this.delayMs = 3000;
    }

    @Override
    public final void setDuration(long duration) {
        this.durationMs = duration;
    }

    @Override
    public final void setOnDismiss(Function0<Unit> function0) {
        this.dismissCallback = function0;
    }

    @Override
    public final void setText(String str) {
        this.text = str;
    }

    /**
     * Takes a percent and gives it to the progress view as a fraction and to the label as text: 50
     * gives 0.5 and "50%".
     */
    public final void updateProgress(int progress) {
        _154m animationView = this.progressView;
        if (animationView != null) {
            animationView.setProgress(((float) progress) / 100.0f);
        }
        String progressText = StringBuilderUtils.release(StringBuilderUtils.newBuilder().append(progress).append('%'));
        TuxTextView tuxTextView = this.percentText;
        if (tuxTextView != null) {
            tuxTextView.setText(progressText);
        }
    }

    @Override
    public final View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = ViewUtils5.inflate(layoutInflater, R.layout.acg, viewGroup, true);
        // The progress view is used without a null check, so the inflated layout must contain this
        // id; the other views are null-checked wherever they are used.
        _154m animationView = (_154m) view.findViewById(R.id.n35);
        animationView.setAnimation((int) R.raw.tux_lottie_common_creation_aihexloadingbig);
        this.progressView = animationView;
        this.percentText = (TuxTextView) view.findViewById(R.id.dif);
        this.tipText = (TuxTextView) view.findViewById(R.id.die);
        this.container = (ViewGroup) view.findViewById(R.id.agn);
        ViewGroup viewGroup2 = this.container;
        if (viewGroup2 != null) {
            ViewUtils5.setOnClickListener(viewGroup2, new ACListenerS152S0100000_34(this, 170));
        }
        this.rootView = view;
        // Starts hidden; refresh makes it visible.
        ViewExtensionKt.setGone(view);
        return view;
    }
}
