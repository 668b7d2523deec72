/*
 * Copies an observed integer percentage into a text label and a progress animation each time the
 * value changes; a null target is skipped.
 */
package app.ui;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.bytedance.tux.input.TuxTextView;

public final class ProgressTextObserver<T> implements Observer {
    public final TuxTextView textView;
    public final AiProgressScene aiProgressScene;
    public final ProgressAnimationView progressView;

    public ProgressTextObserver(TuxTextView textView, AiProgressScene aiProgressScene, ProgressAnimationView progressView) {
        this.textView = textView;
        this.aiProgressScene = aiProgressScene;
        this.progressView = progressView;
    }

    @Override
    public final void onChanged(Object t) {
        // Example: 45 shows "45%", or "%45" when the scene's activity is right-to-left, and sets
        // the progress to 0.45.
        Integer num = (Integer) t;
        TextView textView = this.textView;
        if (textView != null) {
            StringBuilder builder;
            // The percent sign goes first in right-to-left layouts.
            if (RtlHelper.isRtl(this.aiProgressScene.mActivity)) {
                builder = StringBuilderUtils.newBuilder();
                builder.append('%');
                builder.append(num);
            } else {
                builder = StringBuilderUtils.newBuilder();
                builder.append(num);
                builder.append('%');
            }
            textView.setText(StringBuilderUtils.release(builder));
        }
        ProgressAnimationView animationView = this.progressView;
        if (animationView != null) {
            // Dividing by 100 maps a value of 100 to a progress of 1.0.
            animationView.setProgress(((float) num.intValue()) / 100.0f);
        }
    }
}
