/*
 * Drives a match-feed score bar: a left and a right score label over a PkProgressBar, all inside a
 * layout inflated lazily from a ViewStub. Each public entry calls initView first, so the first
 * call after viewStub is set does the inflation and wiring, and later calls reuse the views.
 * setLeftData and setRightValue cache the last score per side and skip repeats; for a new score
 * they update the label text, start a short pulse through animateScore and pass the score to the
 * bar. resetProgressToMiddle clears both caches and returns the bar to zero scores at its
 * midpoint. View fields stay null until inflation succeeds, so each use checks them.
 */
package app.ui;

import listeners.MergedAnimatorUpdateListener;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MatchFeedHealthDelegate {
    /**
     * Must be assigned before a public method runs for inflation to happen; while it is null,
     * initView only logs and leaves the flag set, so a later call can retry.
     */
    public ViewStub viewStub;
    public View rootView;
    public PkProgressBar progressBar;
    public InteractStrokeTextView leftScoreView;
    public ScalableTextView rightScoreView;
    /**
     * True until the stub is inflated; a ViewStub can only be inflated once, so this flag stops a
     * second attempt.
     */
    public final AtomicBoolean isViewStubInitial = new AtomicBoolean(true);
    /**
     * -1 means no score has been shown on that side yet, so the first non-negative score differs
     * from the cache and is applied.
     */
    public long leftValue = -1;
    public long rightValue = -1;
    /**
     * Kept so that a new pulse does not start while the previous one on the same side is still
     * running.
     */
    public ValueAnimator rightAnimator;
    public ValueAnimator leftAnimator;
    public BattleState battleState = BattleState.NONE;
    public DataChannel dataChannel;

    public final void resetProgressToMiddle() {
        Logger.info("MatchFeedHealthDelegate", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("resetProgressToMiddle, isBattleStart=").append(true)));
        initView("resetProgressToMiddle");
        // Resetting the caches lets the next score, even 0, pass the repeat check; for example
        // setRightValue(0) right after this sees -1 and animates.
        rightValue = -1L;
        leftValue = -1L;
        PkProgressBar progressBar = this.progressBar;
        if (progressBar != null) {
            progressBar.setExtraSpace(0.0f);
        }
        TextView textView = this.leftScoreView;
        if (textView != null) {
            textView.setText("0");
        }
        TextView textView2 = this.rightScoreView;
        if (textView2 != null) {
            textView2.setText("0");
        }
        PkProgressBar progressBar2 = this.progressBar;
        if (progressBar2 != null) {
            // Writes the bar's fields directly for a zero-to-zero split at midpoint 0.5, with both
            // buff flags off.
            progressBar2.leftScore = 0L;
            progressBar2.rightScore = 0L;
            progressBar2.midpoint = 0.5f;
            progressBar2.animationEnabled = true;
            progressBar2.extraSpace = 0.0f;
            progressBar2.smokeDebuff = false;
            progressBar2.criticalBuff = false;
            Map<String, Object> map = CommonParams.params;
            LoadingStripeDrawable loadingStripeDrawable = progressBar2.stripesDrawable;
            // Stops the stripe animation, then invalidate makes the bar redraw with the reset
            // fields.
            loadingStripeDrawable.animator.cancel();
            progressBar2.invalidate();
        }
    }

    // Inflates the view stub once; later calls only log and return.
    public final void initView(String str) {
        if (!this.isViewStubInitial.get()) {
            Logger.warn("MatchFeedHealthDelegate", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("initView, isViewStubInitial == false, return, source = ").append(str)));
        } else {
            ViewStub viewStub2 = this.viewStub;
            if (viewStub2 == null) {
                Logger.warn("MatchFeedHealthDelegate", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("initView, tempViewStub == null, return, source = ").append(str)));
            } else {
                // The flag is cleared before inflating, so even if inflate throws, later calls
                // will not try again.
                this.isViewStubInitial.set(false);
                Logger.info("MatchFeedHealthDelegate", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("initView, tempViewStub.inflate, source = ").append(str)));
                View inflate = viewStub2.inflate();
                // A root that is not a FixedSizeFrameLayout is still used; only the size switches
                // are skipped and a warning is logged.
                if (inflate instanceof FixedSizeFrameLayout) {
                    FixedSizeFrameLayout fixedSizeFrameLayout = (FixedSizeFrameLayout) inflate;
                    fixedSizeFrameLayout.setEnableSizeChange(true);
                    fixedSizeFrameLayout.setEnableFixedSize(true);
                } else {
                    Logger.warn("MatchFeedHealthDelegate", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("initView, newRoot is not FixedSizeFrameLayout, newRoot=").append(inflate.getClass())));
                }
                this.rootView = inflate;
                // findViewById returns null for an id missing from the inflated layout, which the
                // null checks elsewhere tolerate.
                this.progressBar = (PkProgressBar) inflate.findViewById(R.id.view_progressbar);
                this.leftScoreView = (InteractStrokeTextView) inflate.findViewById(R.id.m2o);
                this.rightScoreView = (ScalableTextView) inflate.findViewById(R.id.sxv);
                PkProgressBar progressBar = this.progressBar;
                if (progressBar != null) {
                    // Colors are read from resources once, at inflation.
                    progressBar.leftStartColor = ResourceUtils.getColorResource(R.color.a85);
                    progressBar.leftEndColor = ResourceUtils.getColorResource(R.color.a83);
                    progressBar.rightStartColor = ResourceUtils.getColorResource(R.color.a8a);
                    progressBar.rightEndColor = ResourceUtils.getColorResource(R.color.a89);
                    progressBar.rightMidColor = ResourceUtils.getColorResource(R.color.a87);
                }
                PkProgressBar progressBar2 = this.progressBar;
                if (progressBar2 != null) {
                    InteractStrokeTextView leftLabel = this.leftScoreView;
                    ScalableTextView rightLabel = this.rightScoreView;
                    // The bar gets references to both labels before its cover width is set.
                    progressBar2.leftLabel = leftLabel;
                    progressBar2.rightLabel = rightLabel;
                    progressBar2.setCoverWidth(50.0f);
                }
            }
        }
    }

    public final void setLeftData(BattleScoreUpdateData battleScoreUpdateData) {
        Logger.debug("MatchFeedHealthDelegate", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("setLeftData, scoreUpdateData = ").append(battleScoreUpdateData)));
        initView("setLeftData");
        InteractStrokeTextView interactStrokeTextView = this.leftScoreView;
        if (interactStrokeTextView != null) {
            // Visibility 0 is View.VISIBLE; the label is shown before the repeat check, so even an
            // unchanged score leaves it visible.
            ViewUtils.setVisibility(interactStrokeTextView, 0);
        }
        long j = battleScoreUpdateData.scoreValue;
        if (this.leftValue == j) {
            return;
        }
        this.leftValue = j;
        // isTriggerCritical only changes the size of the left pulse; the bar receives just the
        // score.
        animateScore(j, true, battleScoreUpdateData.isTriggerCritical);
        PkProgressBar progressBar = this.progressBar;
        if (progressBar != null) {
            progressBar.setLeftValue(j);
        }
    }

    public final void setRightValue(long j) {
        Logger.debug("MatchFeedHealthDelegate", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("setRightValue, rightValue = ").append(j)));
        initView("setRightValue");
        ScalableTextView scalableTextView = this.rightScoreView;
        if (scalableTextView != null) {
            ViewUtils.setTextVisibility(scalableTextView, 0);
        }
        // Same repeat check as on the left: an equal score returns after making the label visible,
        // with no pulse and no bar update.
        if (this.rightValue == j) {
            return;
        }
        this.rightValue = j;
        // The right side never uses the larger critical pulse.
        animateScore(j, false, false);
        PkProgressBar progressBar = this.progressBar;
        if (progressBar != null) {
            progressBar.setRightValue(j);
        }
    }

    public final void visible(String str) {
        Logger.info("MatchFeedHealthDelegate", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("visible, source=").append(str)));
        initView("visible");
        View rootView = this.rootView;
        // rootView stays null if the stub was never inflated, and then nothing is shown.
        if (rootView != null) {
            LiveUtils.setVisible(rootView);
        }
    }

    // Shows the new score and pulses the label once, unless a pulse is already running or the label is gone.
    public final void animateScore(long j, boolean z, boolean z2) {
        String valueOf = String.valueOf(j);
        if (z) {
            TextView textView = this.leftScoreView;
            if (textView != null) {
                // The text is set before the animator check, so a score that arrives mid-pulse
                // still shows at once, only without a new pulse.
                textView.setText(valueOf);
            }
            ValueAnimator valueAnimator = this.leftAnimator;
            if (valueAnimator == null || !valueAnimator.isRunning()) {
                View leftView = this.leftScoreView;
                // Visibility 8 is View.GONE; a gone label gets the new text but no pulse.
                if (leftView == null || leftView.getVisibility() != 8) {
                    // Animates a value from 1.0 up to 2.0 for a critical update, otherwise up to
                    // 1.3.
                    ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[]{1.0f, z2 ? 2.0f : 1.3f});
                    this.leftAnimator = ofFloat;
                    if (ofFloat != null) {
                        ofFloat.setDuration(200L);
                    }
                    ValueAnimator valueAnimator2 = this.leftAnimator;
                    if (valueAnimator2 != null) {
                        // One repeat in mode 2, ValueAnimator.REVERSE, plays the 200 ms run
                        // forward and then back, so the value returns to 1.0 after about 400 ms.
                        valueAnimator2.setRepeatCount(1);
                    }
                    ValueAnimator valueAnimator3 = this.leftAnimator;
                    if (valueAnimator3 != null) {
                        valueAnimator3.setRepeatMode(2);
                    }
                    ValueAnimator valueAnimator4 = this.leftAnimator;
                    if (valueAnimator4 != null) {
                        valueAnimator4.addUpdateListener(new MergedAnimatorUpdateListener(this, 74));
                    }
                    ValueAnimator valueAnimator5 = this.leftAnimator;
                    if (valueAnimator5 != null) {
                        valueAnimator5.start();
                    }
                }
            }
        } else {
            TextView textView2 = this.rightScoreView;
            if (textView2 != null) {
                textView2.setText(valueOf);
            }
            ValueAnimator valueAnimator6 = this.rightAnimator;
            // The right pulse follows the same rules as the left one, with its peak fixed at 1.3.
            if (valueAnimator6 == null || !valueAnimator6.isRunning()) {
                View rightView = this.rightScoreView;
                if (rightView == null || rightView.getVisibility() != 8) {
                    ValueAnimator ofFloat2 = ValueAnimator.ofFloat(new float[]{1.0f, 1.3f});
                    this.rightAnimator = ofFloat2;
                    if (ofFloat2 != null) {
                        ofFloat2.setDuration(200L);
                    }
                    ValueAnimator valueAnimator7 = this.rightAnimator;
                    if (valueAnimator7 != null) {
                        valueAnimator7.setRepeatCount(1);
                    }
                    ValueAnimator valueAnimator8 = this.rightAnimator;
                    if (valueAnimator8 != null) {
                        valueAnimator8.setRepeatMode(2);
                    }
                    ValueAnimator valueAnimator9 = this.rightAnimator;
                    if (valueAnimator9 != null) {
                        valueAnimator9.addUpdateListener(new MergedAnimatorUpdateListener(this, 75));
                    }
                    ValueAnimator valueAnimator10 = this.rightAnimator;
                    if (valueAnimator10 != null) {
                        valueAnimator10.start();
                    }
                }
            }
        }
    }
}
