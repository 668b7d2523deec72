/*
 * Sends one stored TextWatcher into the view model's add-watcher channel from a suspending call,
 * so callers need a coroutine.
 */
package app.ui

import android.text.TextWatcher
import com.ss.android.ugc.aweme.im.edittext.TextWatcherViewModel

/**
 * Fire an add watcher event to [TextWatcherViewModel]
 */
class AddTextWatcherCoroutine(
    private val viewModel: TextWatcherViewModel,
    private val watcher: TextWatcher,
) {
    suspend fun fireAddTextWatcherEvent() {
        viewModel.addWatcherChannel.send(watcher)
    }
}
