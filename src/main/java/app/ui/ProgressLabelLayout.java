/*
 * A vertical, horizontally centered layout that shows a progress bar with a percentage label, both
 * inflated from one layout resource. setProgress updates the bar and the label together from a
 * single percent value.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class ProgressLabelLayout extends LinearLayout {
    public final ProgressiveLoadingView progressBar;
    public final TuxTextView progressText;

    public ProgressLabelLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // The layout is inflated into this view, and the two lookups below depend on it holding
        // both ids.
        ViewUtils.inflate(ViewUtils.layoutInflaterFrom(context), R.layout.dp_, this, true);
        progressText = findViewById(R.id.nlm);
        progressBar = findViewById(R.id.nlo);
    }

    public void setProgress(int percent) {
        // Builds text such as "42%", which is then used as the format argument of a string
        // resource.
        String str = StringBuilderUtils.toStringValue(StringBuilderUtils.newBuilder().append(percent).append('%'));
        progressText.setText(getContext().getString(R.string.gq, str));
        // The percent value is passed through unchanged, with no clamping here.
        progressBar.setProgress(percent);
    }
}
