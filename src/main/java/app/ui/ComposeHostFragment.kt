/*
 * Hosts Compose UI inside a fragment. It builds a ComposeView on the scene context, registers the
 * fragment as the view tree's owners and sets ComposeContent as the view's content.
 */
package app.ui

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import com.ss.android.ugc.tiktok.lite.R

@Suppress("SpellCheckingInspection")
class ComposeHostFragment : BaseFragment2<UploadState, UploadCallbacks>() {

    // FOR COMPOSE FRAGMENT
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ViewGroup {
        setTheme(R.style.y5)

        val view = ComposeView(requireSceneContext())
        view.setViewCompositionStrategy(CompositionStrategy.DEFAULT)

        // Adapt ComposeView to ViewTree route.
        ViewTreeLifecycleOwner.set(view, this)
        ViewTreeViewModelStoreOwner.set(view, this)
        view.setTag(R.id.view_tree_saved_state_registry_owner, this)

        // On top of the ComposeView, add the content as a ComposableLambda.
        ComposeHostUtils.setViewContent(view) {
            ComposeContent()
        }

        // The insets listener is installed only on API level 35 and above.
        if (Build.VERSION.SDK_INT >= 35) {
            view.applyInsetsListener(InsetsListenerHolder.LISTENER);
        }

        return view
    }
}
