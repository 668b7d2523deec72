/*
 * Card view holder for a status row that shows loading dots, an empty view, or nothing, according
 * to a LoadState40 value. applyState maps the state through LoadStateMappings and then sets the
 * visibility of the row, the empty view and the loading dots together.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.ss.android.ugc.tiktok.lite.R;

import X._0BrL;

public final class LiveStatusViewHolder extends CardViewHolder2 {
    public static final int STATUS_VIEW_TYPE = 0;

    public final LinearLayout layout;
    public final View emptyView;
    public final LoadingDotsView loadingView;

    public LiveStatusViewHolder(LinearLayout layout, LoadingDotsView loadingView) {
        super(layout);
        this.layout = layout;
        this.loadingView = loadingView;
        this.emptyView = layout.findViewById(R.id.pc6);
    }

    public final void applyState(LoadState40 state) {
        // A null state keeps -1 and falls through to the hidden branch.
        int stateCase = -1;

        if (state != null) {
            stateCase = LoadStateMappings.$SwitchMap$app$ui$LoadState40[state.ordinal()];
        }

        switch (stateCase) {
            // Visibility values are View constants, where 0 shows a view and 8 removes it from
            // layout; the row is shown before the dots start animating.
            case 1:
            case 2:
                ViewUtils5.setVisibility(0, this.layout);
                ViewUtils5.setViewVisibility(8, this.emptyView);
                ViewUtils5.setLoadingVisibility(this.loadingView, 0);
                this.loadingView.startAnimation();
                return;
            case 3:
                ViewUtils5.setVisibility(0, this.layout);
                // Stops the dots before hiding them, then shows the empty view in their place.
                this.loadingView.stopAnimation();
                ViewUtils5.setLoadingVisibility(this.loadingView, 8);
                ViewUtils5.setViewVisibility(0, this.emptyView);
                return;
            case -1:
            case 4:
                ViewUtils5.setVisibility(8, this.layout);
                this.loadingView.stopAnimation();
                ViewUtils5.setLoadingVisibility(this.loadingView, 8);
                ViewUtils5.setViewVisibility(8, this.emptyView);
                return;
            default:
                throw new _0BrL();
        }
    }
}
