/*
 * A FrameLayout that inflates its own layout into itself when it is constructed and keeps one
 * inflated child as the progress view. Its visibility changes are mirrored onto that view.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ss.android.ugc.tiktok.lite.R;

public class LoadingFrameLayout2 extends FrameLayout {

    public View progressView;

    public LoadingFrameLayout2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        ViewGroup viewGroup = this;
        LayoutInflater from = ViewUtils5.from(context);
        int i = R.layout.fv2;
        boolean attachToRoot = true;
        View inflate = ViewUtils5.inflate(from, i, viewGroup, attachToRoot);
        // This is null if the inflated layout has no view with that id; the later uses that touch
        // the field check for null.
        this.progressView = inflate.findViewById(R.id.fqv);
    }

    public final View getProgress() {
        return this.progressView;
    }

    /**
     * Returns null when there is no progress view, or when its params are missing or are not
     * FrameLayout params.
     */
    public final FrameLayout.LayoutParams getProgressLayoutParams() {
        ViewGroup.LayoutParams layoutParams = null;
        if (this.progressView != null) {
            layoutParams = this.progressView.getLayoutParams();
        }
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            return (FrameLayout.LayoutParams) layoutParams;
        } else {
            return null;
        }
    }

    /**
     * Only the reference changes here; the new view is not added to this layout, but later
     * setVisibility calls will drive it.
     */
    public final void setProgress(View progress) {
        this.progressView = progress;
    }

    @Override
    public void setVisibility(int i) {
        // The container changes first, and then the same visibility value is applied to the
        // progress view.
        super.setVisibility(i);
        if (this.progressView != null) {
            View view = this.progressView;
            ViewUtils5.applyVisibility(i, view);
        }
    }
}
