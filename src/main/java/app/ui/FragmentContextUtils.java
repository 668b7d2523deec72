package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * Utility to extract the Context and feed parameters from a BannerViewModel.
 */
public final class FragmentContextUtils {

    /**
     * Returns the fragment's context from the CellContextState.
     */
    public static final Context getFragmentContext(BannerViewModel viewModel) {
        // Returns null when the host, its panel context or its fragment is missing, or when the
        // fragment is detached and has no context.
        Context context = null;
        CellContextState cellContextState = viewModel.host;
        if (cellContextState != null) {
            PanelContext panelContext = cellContextState.getPanelContext();
            if (panelContext != null) {
                Fragment fragment = panelContext.fragment;
                if (fragment != null) {
                    context = fragment.getContext();
                }
            }
        }
        return context;
    }

    /**
     * Returns the feed parameters from the CellContextState.
     */
    public static final FeedParam2 getFeedParam(BannerViewModel viewModel) {
        // Returns null when the host or its panel context is missing. A null feedParam field also
        // comes back as null.
        FeedParam2 feedParam = null;
        CellContextState cellContextState = viewModel.host;
        if (cellContextState != null) {
            PanelContext panelContext = cellContextState.getPanelContext();
            if (panelContext != null) {
                feedParam = panelContext.feedParam;
            }
        }
        return feedParam;
    }
}
