/*
 * Launches a main-thread coroutine in the assem's lifecycle scope that passes each keyboard view
 * model state to an action bar collector. It returns the Job.
 */
package app.ui

import Y.ActionBarFlowCollector
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.im.sdk.chat.feature.reply.feature.feed.assem.CommonFeedKeyboardAssem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private fun CommonFeedKeyboardAssem.observeKeyboardEvent() = lifecycleScope.launch(Dispatchers.Main) {
        commonFeedKeyboardViewModel.stateFlow.collect(ActionBarFlowCollector(this@observeKeyboardEvent, 122))
    }
