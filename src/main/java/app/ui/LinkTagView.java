/*
 * Link tag view like the item row, but with 5 dp padding on all four sides and a LinkTagCallback,
 * which adds removal to the click and visibility events. It inflates its layout into itself and
 * finds its avatar, title and icon children. It registers itself as its own click handler through
 * the same wrapping chain. Only onClicked is ever called from here.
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

public final class LinkTagView extends LinearLayout implements View.OnClickListener {
    public final RemoteImageView avatarView;
    public LinkTagCallback callback;
    public final ImageView iconView;
    public final TextView titleView;

    public LinkTagView(Context context) {
        super(context, null, 0);
        ViewUtils5.inflate(ViewUtils5.getLayoutInflater(getContext()), R.layout.c8u, this, true);
        setPadding(DensityUtils9.dipToPx(5.0), DensityUtils9.dipToPx(5.0), DensityUtils9.dipToPx(5.0), DensityUtils9.dipToPx(5.0));
        setBackgroundResource(R.drawable.cil);
        this.avatarView = (RemoteImageView) findViewById(R.id.m8o);
        this.titleView = (TextView) findViewById(R.id.m8e);
        this.iconView = (ImageView) findViewById(R.id.m8v);
        // With the flag set, the view is wrapped by ClickListenerWrapper; either way
        // TrackingClickListener is the outermost listener registered below.
        View.OnClickListener listener = FeatureFlags134.wrapClickListener ? new ClickListenerWrapper(this) : this;
        TrackingClickListener trackingListener = new TrackingClickListener(listener);
        if (OfflineMode.instance.isOffline()) {
            ViewListenerInjector.instance.injectViewListener(this);
        }
        setOnClickListener(trackingListener);
    }

    @Override
    public final void onClick(View view) {
        // With no callback set, a click is ignored.
        LinkTagListener linkTagListener = this.callback;
        if (linkTagListener != null) {
            linkTagListener.onClicked();
        }
    }

    /**
     * Replaces any earlier callback; passing null turns click forwarding off.
     */
    public void setLinkTagCallBack(LinkTagCallback linkTagCallback) {
        this.callback = linkTagCallback;
    }
}
