/*
 * Returns the activity-scoped FeedPromptViewModel, created through ViewModelFactory12 with
 * argument 0 when the activity does not yet hold one.
 */
package app.ui;

import androidx.lifecycle.ViewModelProviders;

import com.ss.android.ugc.aweme.feed.prompt.FeedPromptViewModel;

public final class FeedPromptViewModelProvider {
    public static FeedPromptViewModel getViewModel(HostActivity activity) {
        return ViewModelProviders.of(activity, new ViewModelFactory12(0)).get(FeedPromptViewModel.class);
    }
}
