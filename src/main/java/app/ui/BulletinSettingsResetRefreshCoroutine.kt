package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinSettingsChildViewModel

// After a two-second delay, clears the refreshing flag and refreshes the list.
suspend fun resetBulletinRefresh(viewModel: BulletinSettingsChildViewModel) {
    TraceLogger.begin("BulletinSettingsChildViewModel@3de0.onRefresh\$3")
    
    DelayHelper2.delay(2000L)
    // The refreshing flag stays set through the 2000 ms wait and clears before the refresh.
    viewModel.refreshing = false
    viewModel.manualListRefresh()
    
    TraceLogger.end("BulletinSettingsChildViewModel@3de0.onRefresh\$3")
}
