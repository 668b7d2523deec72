/*
 * A ConstraintLayout that inflates its layout with a themed context, keeps references to its child
 * views, and animates a task progress bar on a 0 to 100 percent scale. play() turns the task's
 * initProgress and progress into start and end percentages of target and runs a 400 ms
 * ValueAnimator between them. cancel() stops that animator, writes the final progress and target
 * text through formatValue, moves the bar straight to the stored end value and drops any pending
 * animator set. cancel() also runs when the view leaves its window, so no animation outlives the
 * attached view. The task, progressValue and progressAnimator fields carry state from play() to
 * cancel().
 */
package app.ui;

import Y.AUListenerS211S0200000_34;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.Locale;

import kotlin.text.StringsKt;

import alrelin.api.anchor_data.FinishEncourageTask;

public final class AnimatedTaskProgressView extends ConstraintLayout {

    public int taskIndex;

    public ValueAnimator progressAnimator;

    /**
     * Input for both play() and cancel(); while it is null, play() does nothing and cancel()
     * leaves the texts untouched.
     */
    public FinishEncourageTask task;

    /**
     * End percentage (0 to 100) computed by play(); cancel() writes it to the bar so a cancelled
     * animation still ends on the right value.
     */
    public float progressValue;

    public AnimatorSet animatorSet;

    /**
     * Cancelled and cleared by cancel(); no shown code in this class assigns it.
     */
    public AnimatorSet pendingAnimatorSet;

    public SequenceStep onAnimationEndListener;

    public ViewBinder8 viewBinder;
    /**
     * When PERCENTAGE, cancel() formats progress and target with formatValue's percent branch,
     * which multiplies by 100, so the values are then read as fractions.
     */
    public ProgressValueType progressValueType = ProgressValueType.NUMBER;
    public ScalableTextView progressTextView;
    public ScalableTextView progressTargetTextView;
    public ProgressBar subTaskProgressBar;
    public ProgressBar taskProgressBar;
    public View progressCenterAnchor;
    public ScalableTextView titleText;
    public ConstraintLayout rootView;
    public ImageView icon;

    /**
     * Each step checks for null, so this may be called before play(), more than once, or after the
     * views are gone.
     */
    public final void cancel() {
        ValueAnimator valueAnimator = this.progressAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        FinishEncourageTask finishEncourageTask = this.task;
        if (finishEncourageTask != null) {
            double d = finishEncourageTask.progress;
            ProgressValueType viewType = this.progressValueType;
            // Example in NUMBER mode: progress 12500 gives "12.5K"; in PERCENTAGE mode progress
            // 0.4 gives "40%".
            String strFormatValue = formatValue(viewType == ProgressValueType.PERCENTAGE, d);
            double d2 = finishEncourageTask.target;
            ProgressValueType viewType2 = this.progressValueType;
            String strFormatValue2 = formatValue(viewType2 == ProgressValueType.PERCENTAGE, d2);
            ScalableTextView scalableTextView = this.progressTextView;
            if (scalableTextView != null) {
                scalableTextView.setText(strFormatValue);
            }
            ScalableTextView scalableTextView2 = this.progressTargetTextView;
            if (scalableTextView2 != null) {
                // The target label is the formatted target behind a " / " prefix, for example " /
                // 20K".
                StringBuilder sbNewBuilder = StringBuilderUtils.newBuilder();
                sbNewBuilder.append(" / ");
                sbNewBuilder.append(strFormatValue2);
                scalableTextView2.setText(StringBuilderUtils.build(sbNewBuilder));
            }
        }
        ProgressBar progressBar = this.taskProgressBar;
        if (progressBar != null) {
            float f = this.progressValue;
            double d3 = f;
            // Values in (0, 1] are written as 1 rather than truncated, so 0.4 shows a sliver
            // instead of an empty bar; 37.8 becomes 37 and 0 stays 0.
            progressBar.setProgress((!(d3 <= 1.0d) || !(d3 > 0.0d)) ? (int) f : 1);
        }
        AnimatorSet animatorSet = this.pendingAnimatorSet;
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        // Clearing the reference means a second cancel() has nothing to cancel here.
        this.pendingAnimatorSet = null;
    }

    public final ImageView getIcon() {
        return this.icon;
    }

    public final View getProgressCenterAnchor() {
        return this.progressCenterAnchor;
    }

    public final ScalableTextView getProgressTargetTextView() {
        return this.progressTargetTextView;
    }

    public final ScalableTextView getProgressTextView() {
        return this.progressTextView;
    }

    public final ConstraintLayout getRootViewFromXml() {
        return this.rootView;
    }

    public final ProgressBar getSubTaskProgressBarFromXml() {
        return this.subTaskProgressBar;
    }

    public final ProgressBar getTaskProgressBarFromXml() {
        return this.taskProgressBar;
    }

    /**
     * Looks the title view up by id only when the field is null and caches the result; if the
     * lookup also gives null, the next call searches again.
     */
    public final ScalableTextView getTitleTextFromXml() {
        ScalableTextView ts = this.titleText;
        if (ts == null) {
            ScalableTextView s = findViewById(R.id.xd5);
            this.titleText = s;
            return s;
        }
        return ts;
    }

    /**
     * Stops the animation and settles the final values whenever the view is detached.
     */
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancel();
    }

    public final void play() {
        ProgressBar progressBar = this.taskProgressBar;
        // Nothing runs without a bar or while the view is GONE (visibility 8).
        if (progressBar == null || getVisibility() == 8) {
            return;
        }
        FinishEncourageTask finishEncourageTask = this.task;
        if (finishEncourageTask == null) {
            return;
        }
        double d = finishEncourageTask.initProgress;
        float fMin = 0.0f;
        // Start percentage: initProgress over target, capped at 1, times 100; initProgress 30 with
        // target 120 gives 25, and any initProgress of 0 or less starts at 0.
        float fMin2 = d > 0.0d ? (float) (Math.min(d / finishEncourageTask.target, 1.0d) * 100) : 0.0f;
        float fMin3 = 0.0f;
        double d2 = finishEncourageTask.target;
        // With a target of 0 or less, both the end value and the bar's max stay 0.
        if (d2 > 0.0d) {
            // End percentage, capped at 100: progress 90 of 120 gives 75, progress 200 of 120
            // gives 100.
            float fMin4 = (float) (Math.min(finishEncourageTask.progress / d2, 1.0d) * 100);
            fMin3 = 100.0f;
            fMin = fMin4;
        }
        this.progressValue = fMin;
        if (progressBar != null) {
            // Max is 100 so the bar works in percent; the bar is placed at the start value before
            // the animator begins.
            progressBar.setMax((int) fMin3);
            progressBar.setProgress((int) fMin2);
        }
        // The animator runs from the start to the end percentage, so an unchanged task animates
        // over an empty range.
        ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(fMin2, this.progressValue);
        this.progressAnimator = valueAnimatorOfFloat;
        if (valueAnimatorOfFloat != null) {
            valueAnimatorOfFloat.setDuration(400L);
        }
        ValueAnimator valueAnimator = this.progressAnimator;
        if (valueAnimator != null) {
            valueAnimator.setInterpolator(InterpolatorFactory3.createInterpolator());
        }
        ValueAnimator valueAnimator2 = this.progressAnimator;
        if (valueAnimator2 != null) {
            // The per-frame listener is built from this view and the task; its behaviour is
            // defined outside this class.
            valueAnimator2.addUpdateListener(new AUListenerS211S0200000_34(this, finishEncourageTask, 3));
        }
        ValueAnimator valueAnimator3 = this.progressAnimator;
        if (valueAnimator3 != null) {
            valueAnimator3.start();
        }
    }

    public final void setIcon(ImageView imageView) {
        this.icon = imageView;
    }

    public final void setOnAnimationEndListener(SequenceStep listener) {
        this.onAnimationEndListener = listener;
    }

    public final void setProgressCenterAnchor(View view) {
        this.progressCenterAnchor = view;
    }

    public final void setProgressTargetTextView(ScalableTextView scalableTextView) {
        this.progressTargetTextView = scalableTextView;
    }

    public final void setProgressTextView(ScalableTextView scalableTextView) {
        this.progressTextView = scalableTextView;
    }

    public final void setRootViewFromXml(ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    public final void setSubTaskProgressBarFromXml(ProgressBar progressBar) {
        this.subTaskProgressBar = progressBar;
    }

    public final void setTaskProgressBarFromXml(ProgressBar progressBar) {
        this.taskProgressBar = progressBar;
    }

    public final void setTitleTextFromXml(ScalableTextView scalableTextView) {
        this.titleText = scalableTextView;
    }

    /**
     * Delegates with a default style attribute of 0.
     */
    public AnimatedTaskProgressView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    // Formats a value as a percentage or as a compact number (K / M suffix).
    public static final String formatValue(boolean z, double d) {
        // Percent branch multiplies and truncates toward zero: 0.456 becomes "45%", and no K or M
        // suffix is applied.
        if (z) {
            StringBuilder sbNewBuilder = StringBuilderUtils.newBuilder();
            sbNewBuilder.append((int) (d * 100));
            sbNewBuilder.append('%');
            return StringBuilderUtils.build(sbNewBuilder);
        }
        // Locale.US keeps '.' as the decimal separator, which the ".0" replacements below depend
        // on.
        Locale locale = Locale.US;
        String str;
        // One decimal in millions from 1,000,000 up (2,500,000 gives "2.5M"), in thousands from
        // 10,000 up (12,000 gives "12.0K"), otherwise a rounded whole number, so 9,999 stays
        // "9999".
        if (d >= 1000000.0d) {
            str = ViewUtils5.formatWithLocale(locale, "%.1fM", new Object[]{Double.valueOf(d / 1000000)});
        } else if (d >= 10000.0d) {
            str = ViewUtils5.formatWithLocale(locale, "%.1fK", new Object[]{Double.valueOf(d / 1000)});
        } else {
            str = ViewUtils5.formatWithLocale(locale, "%.0f", new Object[]{Double.valueOf(d)});
        }
        // Strips a trailing zero decimal: "12.0K" becomes "12K" and "3.0M" becomes "3M"; 999,999
        // formats as "1000.0K" and ends as "1000K".
        return StringsKt.replace(StringsKt.replace(StringsKt.replace(str, ".0M", "M", false), ".0K", "K", false), ".0", "", false);
    }

    public AnimatedTaskProgressView(Context context, AttributeSet attributeSet, int i2) {
        super(context, attributeSet, i2);
        // Inflation uses a context themed with the shared instance's theme configuration, so the
        // child views take that theme rather than the caller's.
        Context themedContext = new ThemedContext(context, StaticInstanceHolder.instance.getThemeConfig());
        this.taskIndex = -1;
        this.progressValueType = ProgressValueType.NUMBER;
        // The layout is inflated before any findViewById, because the child views only exist
        // afterwards.
        View.inflate(themedContext, R.layout.gy6, this);
        this.progressTextView = (ScalableTextView) findViewById(R.id.mde);
        this.progressTargetTextView = (ScalableTextView) findViewById(R.id.mdh);
        this.subTaskProgressBar = (ProgressBar) findViewById(R.id.vuv);
        this.taskProgressBar = (ProgressBar) findViewById(R.id.wqj);
        this.progressCenterAnchor = findViewById(R.id.rj0);
        ScalableTextView scalableTextViewFindViewById = (ScalableTextView) findViewById(R.id.xd5);
        this.titleText = scalableTextViewFindViewById;
        this.rootView = (ConstraintLayout) findViewById(R.id.t3v);
        this.icon = (ImageView) findViewById(R.id.rja);
        // Both branches set the title gravity to Gravity.START (8388611); the RTL branch uses the
        // just-found view, the other goes through the getter, which returns the same cached field.
        if (DisplayUtils3.isRtl()) {
            if (scalableTextViewFindViewById != null) {
                scalableTextViewFindViewById.setGravity(8388611);
                return;
            }
            return;
        }
        TextView textViewTitleTextFromXml = getTitleTextFromXml();
        if (textViewTitleTextFromXml != null) {
            textViewTitleTextFromXml.setGravity(8388611);
        }
    }
}
