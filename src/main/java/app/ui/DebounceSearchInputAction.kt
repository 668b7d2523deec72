package app.ui

import com.ss.android.ugc.aweme.story.userpanel.ui.StoryUserListPanelHeaderAssem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Applies the search input to the panel state after a short pause.
fun StoryUserListPanelHeaderAssem.debounceSearchInputAction(input: String): suspend CoroutineScope.() -> Unit = {
    delay(250)
    val viewModel = panelViewModel
    viewModel.setState {
        // Applied only after the 250 ms delay; cancelling the job during the delay drops this
        // input.
        copy(searchText = input)
    }
}
