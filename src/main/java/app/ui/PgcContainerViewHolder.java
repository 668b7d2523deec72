package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

public final class PgcContainerViewHolder extends SpaceCommentLegacyHolder {
    public final View itemView;
    public final ViewGroup container;

    public PgcContainerViewHolder(View view) {
        super(view);
        itemView = view;
        container = view.findViewById(R.id.n1y);
    }

    /**
     * item and param are not read; each call appends one more LoadingView6 to container.
     */
    @Override
    public void bind(SpaceFeedItem item, ExtraParamMarker param) {
        LoadingView6 loadingView6 = new LoadingView6(itemView.getContext(), null);
        container.addView(loadingView6);
    }
}
