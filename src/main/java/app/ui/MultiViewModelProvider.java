/*
 * Gets the MultiViewModel for an activity by one of two paths, chosen by the message gate. With
 * the gate on, it uses the activity-scoped ViewModelProviders lookup with MultiViewModel's
 * factory. Otherwise it goes through the shared archive-notice provider with the same factory.
 */
package app.ui;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.ss.android.ugc.aweme.inbox.widget.InboxArchiveNoticeViewModel;
import com.ss.android.ugc.aweme.inbox.widget.multi.MultiViewModel;

public final class MultiViewModelProvider {
    public static MultiViewModel getMultiViewModel(HostActivity activity) {
        boolean isGated = MessageGate.isEnabled();
        if (isGated) {
            ViewModelProvider.Factory factory = (ViewModelProvider.Factory) MultiViewModel.FACTORY.getValue();
            return ViewModelProviders.of(activity, factory).get(MultiViewModel.class);
        }
        ViewModelProvider.Factory factory = (ViewModelProvider.Factory) MultiViewModel.FACTORY.getValue();
        // The shared model is returned only if it really is a MultiViewModel; any other type gives
        // null, so callers must handle null.
        InboxArchiveNoticeViewModel viewModel = InboxArchiveNoticeProvider.getArchiveNoticeViewModel(activity, factory);
        if (viewModel instanceof MultiViewModel) {
            return (MultiViewModel) viewModel;
        }
        return null;
    }
}
