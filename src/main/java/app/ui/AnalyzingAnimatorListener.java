/*
 * Ties an AI beauty page's views to the lifecycle of an analysis animation. On start, the
 * analyzing view is hidden and the container shown; on end or cancel they swap back. When the
 * animation ends normally while the model is still analyzing, the effect is applied. Android calls
 * onAnimationEnd after onAnimationCancel, so cancel sets a flag that makes that end call skip
 * applying.
 */
package app.ui;

import android.animation.Animator;
import android.view.ViewGroup;

import com.bytedance.android.live.effect.beauty.data.LiveSmallItemBeautyViewModel;

public final class AnalyzingAnimatorListener implements Animator.AnimatorListener {
    /**
     * Set by cancel and cleared by start. It is only meaningful between one start and its end.
     */
    public boolean canceled;
    public final AiBeautyPage page;

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    public AnalyzingAnimatorListener(AiBeautyPage aiBeautyPage) {
        this.page = aiBeautyPage;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        Logger20.info("AIBeauty#anim", "cancel");
        this.canceled = true;
        ViewUtils.setVisible(this.page.analyzingView);
        ViewGroup viewGroup = this.page.container;
        // The container may be absent; only the analyzing view is assumed present.
        if (viewGroup != null) {
            ViewUtils.setInvisible(viewGroup);
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        Logger20.info("AIBeauty#anim", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("end, isAnalyzing: ").append(this.page.model.analyzeState == AnalyzeState.ANALYZING)));
        LiveSmallItemBeautyViewModel model = this.page.model;
        // Both checks are needed: a cancel still leads to this end call, and the analysis state
        // may have left ANALYZING while the animation ran.
        if (model.analyzeState == AnalyzeState.ANALYZING && !this.canceled) {
            model.applyEffect(new PairEvent());
        }
        ViewUtils.setVisible(this.page.analyzingView);
        ViewGroup viewGroup = this.page.container;
        if (viewGroup != null) {
            ViewUtils.setInvisible(viewGroup);
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        // Reset on every run, so a cancel from an earlier run cannot stop this run from applying
        // the effect.
        this.canceled = false;
        Logger20.info("AIBeauty#anim", "start");
        ViewUtils.setInvisible(this.page.analyzingView);
        ViewGroup viewGroup = this.page.container;
        if (viewGroup != null) {
            ViewUtils.setVisible(viewGroup);
        }
    }
}
