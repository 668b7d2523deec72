/*
 * Anchor view that inflates a layout containing a progressive loading view and forwards visibility
 * and progress to it. createView must run first; until then, setVisible and setProgress do nothing
 * because both fields are null.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class ProgressAnchorView extends AnchorViewBase {

    public View view;
    public ProgressiveLoadingView progressView;

    @Override
    public final void setVisible(boolean z) {
        View view = this.view;
        if (view != null) {
            // Hidden maps to GONE (8), so the view gives up its layout space; shown is VISIBLE
            // (0).
            ViewUtils5.setVisibility(z ? 0 : 8, view);
        }
    }

    @Override
    public final View createView(Context context) {
        this.view = ViewUtils5.inflate(ViewUtils5.layoutInflater(context), R.layout.feg, null, false);
        this.progressView = (ProgressiveLoadingView) this.view.findViewById(R.id.rio);
        View view = this.view;
        return view != null ? view : null;
    }

    @Override
    public final void setProgress(int i) {
        ProgressiveLoadingView progressView = this.progressView;
        if (progressView != null) {
            progressView.setProgress(i);
        }
    }
}
