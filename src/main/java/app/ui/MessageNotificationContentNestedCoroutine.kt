package app.ui

import com.ss.android.ugc.aweme.im.push.impl.alerttone.settings.ImNotificationViewModel

// Loads the push items of the notification view model
private suspend fun loadPushItems(viewModel: ImNotificationViewModel) {
    // Any exception from loading propagates to the calling coroutine.
    viewModel.loadPushItems()
}
