/*
 * Row view for one link tag item. It inflates its layout into itself, applies 5 dp horizontal
 * padding and a background, and looks up its avatar, title and icon children. Clicks reach the
 * callback's onClicked when one is set.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.tiktok.lite.R;

import clickwrap.ClickListenerWrapper;

import app.ui.click3.TrackingClickListener;

public final class LinkTagItemView extends LinearLayout implements View.OnClickListener {
    public final RemoteImageView avatarView;
    public LinkTagListener callback;
    public final ImageView iconView;
    public final TextView titleView;

    public LinkTagItemView(Context context) {
        super(context, null, 0);
        ViewUtils5.inflate(ViewUtils5.getLayoutInflater(context), R.layout.b9k, this, true);
        setPadding(DensityUtils9.dipToPx(5.0), getTopPaddingOffset(), DensityUtils9.dipToPx(5.0), getBottomPaddingOffset());
        setBackgroundResource(R.drawable.cil);
        // 16 is Gravity.CENTER_VERTICAL, so children are vertically centred in the row.
        setGravity(16);
        this.avatarView = (RemoteImageView) findViewById(R.id.m8o);
        this.titleView = (TextView) findViewById(R.id.m8e);
        this.iconView = (ImageView) findViewById(R.id.m8v);
        // The view itself, wrapped by ClickListenerWrapper when the flag is set, is in turn
        // wrapped in TrackingClickListener, and only that outer listener is registered.
        View.OnClickListener listener = FeatureFlags134.wrapClickListener ? new ClickListenerWrapper(this) : this;
        TrackingClickListener trackingListener = new TrackingClickListener(listener);
        if (OfflineMode.instance.isOffline()) {
            // In offline mode the view is also passed to the listener injector, before its click
            // listener is set.
            ViewListenerInjector.instance.injectViewListener(this);
        }
        setOnClickListener(trackingListener);
    }

    @Override
    public final void onClick(View view) {
        // Read into a local; a null callback means a click does nothing.
        LinkTagListener linkTagListener = this.callback;
        if (linkTagListener != null) {
            linkTagListener.onClicked();
        }
    }
}
