package app.ui

import android.view.View
import kotlin.jvm.internal.AFwS183S0000000_9

/**
 * Forwards every callback to all listeners of the lazily resolved list.
 */
class CompositeLifecycleListener : PlayerViewCallbacks {

    val listeners = lazy(AFwS183S0000000_9.`get$arr$`(39))

    @Suppress("UNCHECKED_CAST")
    val currentListeners: List<PlayerViewCallbacks> get() = listeners.value as List<PlayerViewCallbacks>

    override fun onStart() = currentListeners.forEach { it.onStart() }

    override fun onStop() = currentListeners.forEach { it.onStop() }

    override fun onResume() = currentListeners.forEach { it.onResume() }

    override fun onRelease() = currentListeners.forEach { it.onRelease() }

    override fun onViewAttached(position: Int, count: Int, view: View) = currentListeners.forEach {
        it.onViewAttached(
            position,
            count,
            view
        )
    }

    override fun onRefresh() = currentListeners.forEach { it.onRefresh() }

    override fun onHide() = currentListeners.forEach { it.onHide() }

    override fun onShow() = currentListeners.forEach { it.onShow() }

    override fun onDetach() = currentListeners.forEach { it.onDetach() }

    override fun onBind() = currentListeners.forEach { it.onBind() }

    override fun onDestroy() = currentListeners.forEach { it.onDestroy() }

    override fun onError(errorString: String) = currentListeners.forEach { it.onError(errorString) }

    override fun onInit() = currentListeners.forEach { it.onInit() }

    override fun onLoading() = currentListeners.forEach { it.onLoading() }

    override fun onPause() = currentListeners.forEach { it.onPause() }
}
