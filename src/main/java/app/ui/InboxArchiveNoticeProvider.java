/*
 * Returns the inbox archive notice view model shared under the inbox_share_vm key for the owner's
 * lifecycle. It returns null instead while the message gate is on.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.SharedViewModelProvider;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.inbox.widget.InboxArchiveNoticeViewModel;

public final class InboxArchiveNoticeProvider {
    public static InboxArchiveNoticeViewModel getArchiveNoticeViewModel(LifecycleOwner lifecycleOwner, ViewModelProvider.Factory factory) {
        // Callers must handle the null returned on this path.
        boolean isGated = MessageGate.isEnabled();
        if (isGated) {
            return null;
        }
        // A new provider wraps the caller's factory on every call; the lookup uses the owner's
        // lifecycle and the fixed shared key.
        SharedViewModelProvider provider = new SharedViewModelProvider(factory);
        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        String key = "inbox_share_vm";
        return (InboxArchiveNoticeViewModel) provider.get(lifecycle, key, InboxArchiveNoticeViewModel.class);
    }
}
