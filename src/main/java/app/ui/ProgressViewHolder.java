/*
 * Anchor view that inflates a layout containing a progress bar, then forwards visibility and
 * progress changes to it. createView has to run first; until then both fields are null, so
 * setVisible and setProgress do nothing.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.ss.android.ugc.tiktok.lite.R;

public final class ProgressViewHolder extends AnchorViewBase {
    public ProgressBar progressBar;
    public View rootView;

    @Override
    public final void setVisible(boolean z) {
        View view = this.rootView;
        if (view != null) {
            ViewUtils5.setVisibility(z ? 0 : 8, view);
        }
    }

    @Override
    public final View createView(Context context) {
        this.rootView = ViewUtils5.inflate(ViewUtils5.layoutInflaterOf(context), R.layout.eew, null, false);
        View view = this.rootView;
        this.progressBar = view != null ? (ProgressBar) view.findViewById(R.id.r6g) : null;
        View view2 = this.rootView;
        // If inflation returned null, an empty placeholder View is returned, and later setVisible
        // and setProgress calls stay no-ops.
        return view2 == null ? new View(context) : view2;
    }

    @Override
    public final void setProgress(int i) {
        ProgressBar progressBar = this.progressBar;
        if (progressBar != null) {
            progressBar.setProgress(i);
        }
    }
}
