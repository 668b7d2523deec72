/*
 * Anchor view that inflates a progress layout and keeps its root view and progress bar for later
 * updates. createView must run first, because setProgress and setVisible use the stored views
 * without null checks.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.ss.android.ugc.tiktok.lite.R;

public final class ProgressViewHolder2 implements AnchorViewContract {
    public View rootView;
    public ProgressBar progressBar;

    @Override // X.AnchorViewContract
    public final View createView(Context context) {
        View view = ViewUtils5.inflate(ViewUtils5.getLayoutInflater(context), R.layout.fey, null, false);
        this.rootView = view;
        this.progressBar = (ProgressBar) view.findViewById(R.id.v67);
        return this.rootView;
    }

    @Override // X.AnchorViewContract
    public final void setProgress(int i) {
        this.progressBar.setProgress(i);
    }

    @Override // X.AnchorViewContract
    public final void setVisible(boolean z) {
        // true maps to VISIBLE (0) and false to GONE (8), so a hidden view takes no layout space.
        ViewUtils5.setViewVisibility(z ? 0 : 8, this.rootView);
    }
}
