/*
 * Base for scenes that draw their UI with Compose. onCreateView cannot be overridden; it builds a
 * ComposeView that wraps its content in both directions. It registers this scene as the view's
 * view-model store, saved-state registry and lifecycle owner, then sets composable content bound
 * to this scene. Subclasses supply render.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS628S0100000_32

abstract class ComposeBaseScene<STATE, ACTION> : BaseFragment2<STATE, ACTION>() {
    val viewCompositionStrategy = CompositionStrategy.DEFAULT
    val layoutParams = ViewGroup.LayoutParams(-2, -2)

    abstract fun render(state: STATE, action: ACTION, renderContext: ComposeRenderContext)

    final override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup, bundle: Bundle?): ViewGroup {
        val composeView = ComposeView(requireSceneContext(), null, 6)
        ViewUtils5.setLayoutParams(composeView, this.layoutParams)
        // Compose looks these owners up on the view tree. Without them, view models, saved state
        // and lifecycle-aware code in the content would find no owner.
        ViewTreeViewModelStoreOwner.set(composeView, this)
        composeView.setTag(R.id.view_tree_saved_state_registry_owner, this)
        ViewTreeLifecycleOwner.set(composeView, this)
        composeView.setViewCompositionStrategy(this.viewCompositionStrategy)
        val content = AwS628S0100000_32(this, 70)
        composeView.setContent(ComposableContent(1824588627, content, true))
        return composeView
    }
}
