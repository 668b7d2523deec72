/*
 * Shows TemplateSearchTrendingScreen in a ComposeView built in onCreateView.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import com.ss.android.ugc.tiktok.lite.R

class RecordStickerFragment : BaseFragment<TemplateSearchTrendingState, TemplateSearchTrendingActions>() {
    /**
     * requireContext is only called on first access, so this must not be read before the fragment
     * is attached.
     */
    val viewContext: Lazy<Context> = lazy { requireContext() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        val view = ComposeView(viewContext.value, null, 6)
        // The fragment is set as view-model store, saved-state registry and lifecycle owner before
        // setContent, because composition reads these owners from the view tree.
        ViewTreeViewModelStoreOwner.set(view, this)
        view.setTag(R.id.view_tree_saved_state_registry_owner, this)
        ViewTreeLifecycleOwner.set(view, this)
        view.setContent {
            TemplateSearchTrendingScreen(this)
        }
        return view
    }
}
