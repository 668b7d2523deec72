/*
 * Collects the selected panel's state flow into a HomePageStateCollector for this assem, context
 * and host; the finally block ends the trace when collection returns, throws or is cancelled.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.socialavatar.mixstudio.homepage.MixStudioHomePageAssem

suspend fun MixStudioHomePageAssem.displayMenu(context: Context, host: ElevatedContainerView) {
    TraceSection.begin("MixStudioHomePageAssem@94b0.displayMenu\$1")
    try {
        homePageViewModel.state.selectedPanel.state.collect(HomePageStateCollector(this, context, host))
    } finally {
        TraceSection.end("MixStudioHomePageAssem@94b0.displayMenu\$1")
    }
}
