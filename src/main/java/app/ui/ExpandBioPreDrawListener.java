/*
 * Decides once, just before the bio row is drawn, whether to show the bio fully expanded or leave
 * it collapsed. It removes itself from the item view's tree observer and clears the holder's
 * bioLayoutListener. It then compares the height of a view inside the dialog's loading view with
 * the device's real screen height. A panel shorter than the configured fraction of the screen gets
 * the same expansion as ExpandBioClickListener; otherwise the text, description and expand view go
 * to BioExpandTracker.
 */
package app.ui;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;

import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsAutoExpandBioSetting;
import com.ss.android.ugc.tiktok.lite.R;

public final class ExpandBioPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final SmbInfoViewHolder holder;
    public final HeaderItem header;

    public ExpandBioPreDrawListener(SmbInfoViewHolder smbInfoViewHolder, HeaderItem headerItem) {
        this.holder = smbInfoViewHolder;
        this.header = headerItem;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        // A dead observer can't be used to unregister, so the listener just lets drawing go ahead.
        if (!this.holder.itemView.getViewTreeObserver().isAlive()) {
            return true;
        }
        // Unregistering first makes this a one-shot check instead of one that runs before every
        // frame.
        ViewUtils.removePreDrawListener(this.holder.itemView.getViewTreeObserver(), this);
        this.holder.bioLayoutListener = null;
        PcsServiceBioSource bioSource = this.holder.bioSource;
        if (bioSource != null) {
            LoadingViewHost loadingViewHost = bioSource.dialogCallback;
            // If any link in the chain is missing (source, callback, loading view or target
            // child), both branches are skipped and the bio stays as it is.
            View loadingView = loadingViewHost != null ? loadingViewHost.getLoadingView() : null;
            if (loadingView != null) {
                View findViewById = loadingView.findViewById(R.id.u6e);
                if (findViewById != null) {
                    Activity activity = ContextUtils.findActivity(this.holder.itemView.getContext());
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    // getRealMetrics reports the full physical display size, so heightPixels is
                    // the whole screen height.
                    ApiCallHooks.getDefaultDisplay(activity.getWindowManager(), new EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl/j5U8mU9xUG0I/xwf+EP1TY=", null)).getRealMetrics(displayMetrics);
                    // Shows the whole bio when the panel stays below the configured share of the screen height.
                    if (findViewById.getHeight() < displayMetrics.heightPixels * LivePcsAutoExpandBioSetting.INSTANCE.getHeightThreshold()) {
                        // Example: with heightPixels 2400 and a threshold of 0.5, a 1000 px panel
                        // expands the bio, while a 1300 px panel takes the tracker branch.
                        SmbInfoViewHolder smbInfoViewHolder = this.holder;
                        HeaderItem headerItem = this.header;
                        LiveUtilsKt.setGone(smbInfoViewHolder.expandView);
                        smbInfoViewHolder.bioText.setMaxLines(Integer.MAX_VALUE);
                        smbInfoViewHolder.bioText.setText(headerItem.description);
                    } else {
                        String tag = BioExpandTracker.TAG;
                        BioExpandTracker.track(this.holder.bioText, this.header.description, this.holder.expandView);
                    }
                }
            }
        }
        // Returning true lets the current draw pass go ahead.
        return true;
    }
}
