/*
 * Holds the LOAD_MORE row and puts a loading view into its container the first time it is bound; a
 * recycled holder keeps that view, so later binds don't add another.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

public final class LoadMoreViewHolder extends BaseCardViewHolder {
    public final View rootView;
    public final ViewGroup container;
    private LoadingView6 loading;

    public LoadMoreViewHolder(View view) {
        super(view);
        rootView = view;
        // The container is looked up once here, and the first bind adds the loading view to it.
        container = (ViewGroup) view.findViewById(R.id.n1y);
    }

    @Override
    public final void bind(int position, RecommendItem2 item) {
        // Creates the loading view on first bind and adds it to the container.
        if (loading == null) {
            loading = new LoadingView6(rootView.getContext(), null);
            container.addView(loading);
        }
    }
}
