package app.ui

import androidx.lifecycle.ViewModelStore

/**
 * Builds the view-model store that a SafActivity keeps for its pages.
 */
class SafViewModelStoreProvider(private val activity: SafActivity2) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ViewModelStore()
}
