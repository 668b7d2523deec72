/*
 * List row whose container, found by R.id.n1y, shows a loading view for the legacy feed item type.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

public final class PgcContainerViewHolder extends SpaceCommentLegacyHolder {
    public final View itemView;
    public final ViewGroup container;
    /**
     * Null until the first bind; once set, rebinding the recycled holder reuses that view instead
     * of adding another.
     */
    private LoadingView6 loading;

    public PgcContainerViewHolder(View view) {
        super(view);
        itemView = view;
        container = view.findViewById(R.id.n1y);
    }

    /**
     * item and param are not read; the first call adds one LoadingView6 to container.
     */
    @Override
    public void bind(SpaceFeedItem item, ExtraParamMarker param) {
        if (loading == null) {
            loading = new LoadingView6(itemView.getContext(), null);
            container.addView(loading);
        }
    }
}
