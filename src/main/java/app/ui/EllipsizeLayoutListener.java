/*
 * Runs as a one-shot global layout listener. It works out how many description lines remain after
 * the title, then either hides the description when none remain or, when the description
 * overflows, ellipsizes it through EllipsizeHelper2 and shows the toggle with a localized label.
 * Finally it picks the toggle font by feature flag.
 */
package app.ui;

import android.content.Context;
import android.view.ViewTreeObserver;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class EllipsizeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ProgressBarView3 holder;
    public final BooleanHolder expanded;
    public final int maxLines;
    public final EllipsizeState ellipsizeState;

    public EllipsizeLayoutListener(ProgressBarView3 holderView, BooleanHolder expanded, int maxLines, EllipsizeState state) {
        this.holder = holderView;
        this.expanded = expanded;
        this.maxLines = maxLines;
        this.ellipsizeState = state;
    }

    @Override
    public final void onGlobalLayout() {
        // Unregisters first so the handler runs once, even though the text changes below trigger
        // more layout passes.
        ViewUtils2.removeGlobalLayoutListener(this.holder.getTvDescription().getViewTreeObserver(), this);
        int availableLines = this.maxLines;
        // When the flag is set, title lines count against the limit; e.g. maxLines 4 with a
        // three-line title leaves 1 description line.
        if (this.expanded.element) {
            availableLines -= this.holder.getTvTitle().getLineCount();
        }
        int lineCount = this.holder.getTvDescription().getLineCount();
        if (availableLines <= 0) {
            // 8 is View.GONE; the 0 used below for the toggle is View.VISIBLE.
            ViewUtils2.setTextVisibility(this.holder.getTvDescription(), 8);
        } else if (lineCount > availableLines) {
            Context context = this.holder.getContext();
            String string;
            // Falls back to an empty label when there is no context or the string resolves to
            // null.
            if (context == null || (string = context.getString(R.string.ixj)) == null) {
                string = "";
            }
            this.holder.getTvToggle().setText(string);
            new EllipsizeHelper2(this.holder.getTvToggle(), this.holder.getTvDescription()).ellipsize(availableLines, string);
            ViewUtils2.setTuxTextVisibility(this.holder.getTvToggle(), 0);
        }
        EllipsizeState ellipsizeState2 = this.ellipsizeState;
        this.holder.getTvTitle();
        TuxTextView tvToggle = this.holder.getTvToggle();
        ellipsizeState2.getClass();
        // The font is only adjusted when the toggle ended up visible.
        if (tvToggle.getVisibility() == 0) {
            tvToggle.setTuxFont(FeatureFlags136.enableNewStyle ? 52 : 42);
        }
    }
}
