/*
 * Switches to the main dispatcher and hands each lifecycle state of the banner to an action bar
 * collector. The call stays suspended while the state flow keeps emitting.
 */
package app.ui

import Y.ActionBarFlowCollector
import android.os.Bundle
import android.view.View
import com.ss.android.ugc.aweme.im.messagelist.protocols.AIGroupShotGetStartedBannerAssem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AIGroupShotGetStartedBannerAssem.onViewCreated(view: View, savedInstanceState: Bundle?) = withContext(Dispatchers.Main) {
    // Collect state changes
    lifecycle.currentStateFlow.collect(ActionBarFlowCollector(this@onViewCreated, 19))
}
