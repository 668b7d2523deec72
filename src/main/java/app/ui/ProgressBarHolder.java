/*
 * Exposes a progress bar inside a container as progress and visibility targets for animations. The
 * bar is looked up by R.id.jes on first use and cached once found. The last progress value is kept
 * in a field, so getProgress answers even when there is no bar.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

public final class ProgressBarHolder implements ProgressTarget, VisibilityTarget {
    public final ViewGroup container;
    public int progress;
    public ProgressiveLoadingView progressBar;

    public final ProgressiveLoadingView findProgressBar() {
        ProgressiveLoadingView found;
        ProgressiveLoadingView view = this.progressBar;
        if (view != null) {
            return view;
        }
        View findViewById = this.container.findViewById(R.id.jes);
        if (findViewById instanceof ProgressiveLoadingView) {
            found = (ProgressiveLoadingView) findViewById;
        } else {
            found = null;
        }
        // A failed lookup stores null, so the next call searches the container again.
        this.progressBar = found;
        return found;
    }

    @Override // X.ProgressTarget
    public int getProgress() {
        return this.progress;
    }

    @Override // X.VisibilityTarget
    public int getVisibility() {
        View findProgressBar = findProgressBar();
        // Without a bar, visibility reports 8 (View.GONE), so the target reads as hidden.
        return findProgressBar != null ? findProgressBar.getVisibility() : 8;
    }

    @Override // X.ProgressTarget
    public void setProgress(int i) {
        // The value is stored even when no bar exists, so getProgress still reflects it; a bar
        // found later receives only values from later calls.
        this.progress = i;
        ProgressiveLoadingView progressiveLoadingView = findProgressBar();
        if (progressiveLoadingView != null) {
            progressiveLoadingView.setProgress(i);
        }
    }

    @Override // X.VisibilityTarget
    public void setVisibility(int i) {
        ProgressiveLoadingView findProgressBar = findProgressBar();
        if (findProgressBar != null) {
            ViewUtils2.setViewVisibility(findProgressBar, i);
        }
    }

    public ProgressBarHolder(ViewGroup viewGroup) {
        this.container = viewGroup;
    }
}
