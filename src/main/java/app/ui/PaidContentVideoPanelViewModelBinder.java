/*
 * Reacts to the series panel being shown. When the panel's viewModel is a
 * SeriesInnerFeedViewModel, it launches a refresh coroutine in that view model's viewModelScope,
 * so the work is cancelled when the view model is cleared. Any other value, including null, makes
 * onPanelShown do nothing.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;

import com.ss.android.ugc.aweme.series.innerfeed.panel.PaidContentVideoPanel;
import com.ss.android.ugc.aweme.series.innerfeed.viewmodel.SeriesInnerFeedViewModel;

public final class PaidContentVideoPanelViewModelBinder implements SeriesPanelListener {
    public final PaidContentVideoPanel panel;

    public PaidContentVideoPanelViewModelBinder(PaidContentVideoPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onPanelShown() {
        Object vmObj = panel.viewModel;
        SeriesInnerFeedViewModel vm = (vmObj instanceof SeriesInnerFeedViewModel)
                ? (SeriesInnerFeedViewModel) vmObj
                : null;
        if (vm != null) {
            CoroutineLauncher4.launch(
                    ViewModelKt.getViewModelScope(vm),
                    null,
                    null,
                    new SeriesInnerFeedRefreshCoroutine(vm, null),
                    3
            );
        }
    }
}
