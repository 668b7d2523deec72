/*
 * Collects the guests flow from the sheet's view model into a WallpaperEventCollector while the
 * view lifecycle is at least STARTED.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.bytedance.android.livesdk.broadcast.preview.widget.setting.LiveInviteGuestSheet
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.LiveInviteGuestViewModel

import Y.WallpaperEventCollector

suspend fun LiveInviteGuestSheet.InviteGuestObserveJob(){
    TraceLogger.begin("LiveInviteGuestSheet@3253.initObserver\$1")
    // repeatOnLifecycle cancels the collection below STARTED and restarts it on return. It
    // suspends until the lifecycle is destroyed, so the closing trace runs only then.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        TraceLogger.begin("LiveInviteGuestSheet@3253.initObserver\$1\$1")
        (viewModel.value as LiveInviteGuestViewModel).guests.collect(WallpaperEventCollector(this@InviteGuestObserveJob,3))
    }
    TraceLogger.end("LiveInviteGuestSheet@3253.initObserver\$1")

}
