/*
 * Switches a feed screen between its list, a loading view, a retry view and a status view.
 * updateVisibility takes whether there is content and whether to offer retry, and sets each view
 * to VISIBLE (0) or GONE (8). When there is no content, it fills the status view either with error
 * text or with an empty-state icon and text.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class FeedStatusViewer {
    public final SessionShareViewModel callback;
    public final HostActivity context;
    public final LifecycleOwner lifecycleOwner;
    public final View loadingView;
    public final View retryView;
    public final RecyclerView recyclerView;
    public final StatusView4 statusView;

    public FeedStatusViewer(StatusView4 statusView, RecyclerView recyclerView, View view, View view2, HostActivity hostActivity, SearchFragment2 searchFragment2, SessionShareViewModel sessionShareViewModel) {
        this.statusView = statusView;
        this.recyclerView = recyclerView;
        this.loadingView = view;
        this.retryView = view2;
        this.context = hostActivity;
        this.lifecycleOwner = searchFragment2;
        this.callback = sessionShareViewModel;
    }

    public final void updateVisibility(boolean hasContent, boolean showRetry) {
        // Example: hasContent false and showRetry true hides the list and loading view, shows the
        // retry view, and shows strings y_h and y_i with no icon. With both false, the list,
        // loading and retry views are all gone, and the person icon with seg and seh appears.
        ViewUtils5.setVisibility(this.recyclerView, hasContent ? 0 : 8);
        // The loading view follows hasContent: visible with content, gone without.
        ViewUtils5.setVisibilityOf(hasContent ? 0 : 8, this.loadingView);
        // The retry view is gone only when there is no content and no retry is asked for.
        ViewUtils5.setVisibilityOf((!hasContent && !showRetry) ? 8 : 0, this.retryView);
        if (hasContent) {
            ViewUtils5.setViewVisibility(this.statusView, 8);
        }
        else{
            StatusModel statusModel = new StatusModel();
            if (showRetry) {
                statusModel.title = this.context.getString(R.string.y_h);
                statusModel.description = this.context.getString(R.string.y_i);
            }
            else{
                IconDrawableBuilder iCon = new IconDrawableBuilder();
                iCon.iconRes = R.raw.icon_large_person;
                iCon.iconAttr = R.attr.a0z;
                statusModel.iconType = 0;
                statusModel.icon = iCon;
                statusModel.title = this.context.getResources().getString(R.string.seg);
                statusModel.description = this.context.getResources().getString(R.string.seh);
            }
            StatusView4 statusView = this.statusView;
            statusView.setStatus(statusModel);
            ViewUtils5.setViewVisibility(this.statusView, 0);
        }
    }
}
