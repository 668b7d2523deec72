/*
 * Waits two seconds, then asks the view model to refresh its list manually, with both steps
 * wrapped in a begin/end trace pair.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinSettingsChildViewModel

// Refreshes the list after a two-second delay.
suspend fun delayedBulletinRefresh(viewModel: BulletinSettingsChildViewModel) {
    TraceLogger.begin("BulletinSettingsChildViewModel@3de0.onRefresh\$9")
    
    DelayHelper2.delay(2000L)
    viewModel.manualListRefresh()
    
    TraceLogger.end("BulletinSettingsChildViewModel@3de0.onRefresh\$9")
}
