/*
 * Inflates the badge layout into a detached view and applies the caller's layout params to it.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ss.android.ugc.tiktok.lite.R;

public final class AlertBadgeHolder {
    public final View view;

    public AlertBadgeHolder(Context context, ViewGroup.LayoutParams layoutParams) {
        // A throwaway FrameLayout supplies parent params during inflation, while false keeps the
        // view unattached.
        this.view = ViewInflater3.inflate(context, R.layout.cqp, new FrameLayout(context), false, -1);
        ViewUtils5.applyParams(this.view, layoutParams);
    }
}
