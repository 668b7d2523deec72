/*
 * A FrameLayout row that inflates an action-item layout and exposes its icon, title and root views
 * for callers to fill in. setActionListener wraps the given click listener before installing it on
 * the row.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.tiktok.lite.R;

import wrapper.ClickListenerWrapper;

import app.ui.click3.TrackingClickListener;

public final class ActionItemView extends FrameLayout {
    /**
     * These views are looked up once in the constructor, and callers set the image and text on
     * them directly.
     */
    public RemoteImageView iconView;
    public View rootView;
    public TuxTextView titleView;
    public ActionItemView(Context context) {
        super(context, null, 0);
        // The layout is inflated with this view as its parent, so the views looked up below are
        // children of this layout.
        View view = ViewUtils5.inflateLayout(R.layout.dur, ViewUtils5.getInflater(context), this);
        rootView = view.findViewById(R.id.mvn);
        iconView = (RemoteImageView) view.findViewById(R.id.l58);
        titleView = (TuxTextView) view.findViewById(R.id.yq7);
    }

    public final void setActionListener(View.OnClickListener listener) {
        // Wrapping order is the optional ClickListenerWrapper inside and TrackingClickListener
        // outside; a null listener stays null and clears the click handler.
        if (FeatureFlags134.clickWrapperEnabled) {
            if (listener != null) {
                listener = new ClickListenerWrapper(listener);
            }
        }
        if (listener != null) {
            listener = new TrackingClickListener(listener);
        }

        // When offline, this view is handed to the view injector before the listener is set.
        if (OfflineChecker.instance.isOffline()) {
            ViewInjector.INSTANCE.injectViewListener(this);
        }
        setOnClickListener(listener);
    }
}
