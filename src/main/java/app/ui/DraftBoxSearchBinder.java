/*
 * Hooks a DraftCountView to two LiveData streams of the page view model, drafts and selected
 * count, with the host activity as lifecycle owner. Each stream gets a LiveDataObserver bound to
 * this binder with its own code, added only when that LiveData is non-null. A view of another
 * type, or a missing context or host activity, leaves both unobserved. onDestroy is empty; the
 * observers are lifecycle-bound, and LiveData removes such observers when their owner is
 * destroyed.
 */
package app.ui;

import app.callbacks.LiveDataObserver;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.tools.draft.draftbox.DraftBoxPageViewModel;

public final class DraftBoxSearchBinder implements DraftBoxBinder {
    public DraftBoxPageViewModel viewModel;
    public DraftCountView countView;

    @Override
    public final void bind(View view, DraftBoxPageViewModel model, DraftEnterFromProvider enterFromProvider) {
        countView = view instanceof DraftCountView ? (DraftCountView) view : null;
        viewModel = model;
        DraftCountView badge = this.countView;
        if (badge != null) {
            Context context = badge.getContext();
            if (context != null) {
                HostActivity hostActivity = ActivityResolver2.findHostActivity(context);
                if (hostActivity != null) {
                    LiveData liveData;
                    LiveData liveData2;
                    DraftBoxPageViewModel draftBoxPageViewModel = viewModel;
                    if (draftBoxPageViewModel != null && (liveData = draftBoxPageViewModel.draftsLiveData) != null) {
                        liveData.observe(hostActivity, new LiveDataObserver(this, 102));
                    }
                    DraftBoxPageViewModel draftBoxPageViewModel2 = viewModel;
                    if (draftBoxPageViewModel2 != null && (liveData2 = draftBoxPageViewModel2.selectedCountLiveData) != null) {
                        liveData2.observe(hostActivity, new LiveDataObserver(this, 103));
                    }
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
    }
}
