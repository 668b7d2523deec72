/*
 * Hands out a single FeedPanelStateViewModel per factory instance, so every provider using this
 * factory shares it; any other class gets a fresh instance on each call.
 */
package app.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ss.android.ugc.aweme.share.viewmodel.FeedPanelStateViewModel

class FeedPanelStateViewModelFactory : ViewModelProvider.NewInstanceFactory() {
    var viewModel: FeedPanelStateViewModel? = null

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (FeedPanelStateViewModel::class.java == modelClass) {
            // Created on first request only, through the base factory's no-argument construction.
            if (viewModel == null) {
                val newInstance = super.create(modelClass)
                viewModel = newInstance as FeedPanelStateViewModel
            }
            return viewModel as T
        }
        return super.create(modelClass)
    }
}
