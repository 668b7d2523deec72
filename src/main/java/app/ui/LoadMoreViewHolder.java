package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Row showing a loading indicator inside the n1y container.
 */
public final class LoadMoreViewHolder extends BaseCardViewHolder {
    public final View rootView;
    public final ViewGroup container;

    public LoadMoreViewHolder(View view) {
        super(view);
        rootView = view;
        container = (ViewGroup) view.findViewById(R.id.n1y);
    }

    @Override
    public final void bind(int position, RecommendItem2 item) {
        // Creates a new loading view on every bind and adds it to the container.
        LoadingView6 loading = new LoadingView6(rootView.getContext(), null);
        container.addView(loading);
    }
}
