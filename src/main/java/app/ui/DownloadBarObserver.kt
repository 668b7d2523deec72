/*
 * Forwards feed-state changes to a DownloadBarComponent. Each change posts a runnable first. A
 * non-null state either updates the component now or is held as its pendingRunnable.
 */
package app.ui

import Y.ARunnableS109S0100000_24
import androidx.lifecycle.Observer
import com.ss.android.ugc.feed.platform.panel.downloadbar.DownloadBarComponent
import kotlin.jvm.internal.AwS418S0200000_24

class DownloadBarObserver<T>(
    val component: DownloadBarComponent,
) : Observer<T> {

    override fun onChanged(
        t: T,
    ) {
        val feedState = t as AwemeFeedState?
        AbInitMonitor.postRunnable(ARunnableS109S0100000_24(component, 170))
        if (feedState != null) {
            // The status is read from AwemeFeedState itself, not from the observed feedState.
            component.lastStatus = AwemeFeedState.downloadStatus
            // Only status 4 or 5 while the component is pending is deferred. Any other case
            // updates immediately.
            if (component.isPending && (component.lastStatus == 5 || component.lastStatus == 4)) {
                component.pendingRunnable = AwS418S0200000_24(component, feedState, 132)
            } else {
                component.updateWithState(feedState)
            }
        }
    }
}
