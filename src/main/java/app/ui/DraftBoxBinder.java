/*
 * Contract for components that are bound to a view, a page view model and an enter-from provider,
 * and are later torn down through onDestroy.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.tools.draft.draftbox.DraftBoxPageViewModel;

public interface DraftBoxBinder {
    void bind(View view, DraftBoxPageViewModel model, DraftEnterFromProvider enterFromProvider);

    public abstract void onDestroy();
}
