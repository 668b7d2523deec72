package app.ui

import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.ViewModelProviders
import com.ss.android.ugc.aweme.config.FixLeakLifecycleObserver
import com.ss.android.ugc.aweme.config.GlobalLayoutChangeObserver
import com.ss.android.ugc.aweme.config.GlobalLayoutChangeObserverViewModel
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import kotlin.jvm.internal.AwS400S0200000_6

/**
 * Helper class for managing global layout listeners on ViewTreeObserver.
 */
object GlobalLayoutListenerRegistrar {

    /**
     * Adds a global layout listener to the given view's ViewTreeObserver.
     * If the feature toggle is enabled and the view belongs to a fragment with a view,
     * the listener is collected in the fragment's view model and dispatched from a single
     * listener bound to the fragment's lifecycle.
     * Otherwise, registers the listener directly and tracks it for cleanup.
     *
     * @param view The view to observe for global layout changes.
     * @param listener The listener to add.
     * @return A handle bound to the view model and listener, or null when the listener was added directly.
     */
    @JvmStatic
    fun addGlobalLayoutListener(
        view: View?,
        listener: ViewTreeObserver.OnGlobalLayoutListener
    ): AwS400S0200000_6? {
        // Without a view nothing is registered and no handle is returned.
        view ?: return null

        if (removeGlobalOnLayoutListenerOpt.value as Boolean) {
            val context = view.context
            val activity = if (context != null) ContextUtils.findActivity(context) else null
            val fragment = SAFHelper.findFragment(view, activity)

            if (fragment != null) {
                val fragmentView = fragment.view
                if (fragmentView != null) {
                    val viewModel = ViewModelProviders.of(fragment)
                        .get(GlobalLayoutChangeObserverViewModel::class.java)

                    // Locking on the fragment's view model ensures only one dispatching listener
                    // and lifecycle observer are installed per view model. The listener list is
                    // appended under the same lock.
                    synchronized(viewModel) {
                        if (!viewModel.listenerRegistered) {
                            val sequenceClone = GuardedLayoutListener(viewModel.listeners)
                            ViewUtils5.addOnGlobalLayoutListener(fragmentView.viewTreeObserver, sequenceClone)
                            fragment.lifecycle.addObserver(
                                GlobalLayoutChangeObserver(fragmentView, sequenceClone)
                            )
                            viewModel.listenerRegistered = true
                        }
                        (viewModel.listeners as ArrayList<ViewTreeObserver.OnGlobalLayoutListener>).add(listener)
                    }

                    // Only this path returns a handle, and it carries the view model and the
                    // listener.
                    return AwS400S0200000_6(viewModel, listener, 27)
                }
            }
        }

        // This is reached when the toggle is off, no fragment is found, or the fragment has no
        // view.
        val viewTreeObserver = view.viewTreeObserver
        if (viewTreeObserver != null) {
            viewTreeObserver.addOnGlobalLayoutListener(listener)
            ViewTreeObserverRegistry.registerObserver(
                viewTreeObserver,
                listener,
                ViewTreeObserver.OnGlobalLayoutListener::class.java
            )
        }

        val context = view.context
        val activity = if (context != null) ContextUtils.findActivity(context) else null
        val lifecycleOwner = SAFHelper.findLifecycle(view, activity)
        // When no lifecycle owner is found, the listener is tracked only by the registry.
        lifecycleOwner?.addObserver(FixLeakLifecycleObserver(view, listener))

        return null
    }
}
