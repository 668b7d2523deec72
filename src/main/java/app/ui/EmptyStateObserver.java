package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.view.assem.DetailEmptyAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// EmptyStateObserver: once a non-null value arrives, hides the empty view
// and removes the loading row from the view model's list, if there is one.

public final class EmptyStateObserver extends Lambda implements Function2 {

    public final View view;
    public final DetailEmptyAssem assem;

    public EmptyStateObserver(View view, DetailEmptyAssem assem) {
        super(2);
        this.view = view;
        this.assem = assem;
    }

    @Override
    public Object invoke(Object source, Object value) {
        // A null value leaves the empty view and the list as they are.
        if (value != null) {
            // Hide the empty view once a value is available
            ViewUtils.setVisibilityOf(View.GONE, view);
            // Remove loading row from list if present
            SubSpaceCommentList list = this.assem.vm().recyclerView;
            // The view model may have no list yet; then only the empty view is hidden.
            if (list != null) {
                list.removeLoadingRow();
            }
        }
        return Unit.INSTANCE;
    }
}
