/*
 * A frame layout that keeps a retry callback, makes itself clickable to trigger it, and manages an
 * optional auto-retry action built lazily around the same callback. setRetryCallback stores the
 * callback and installs the click listener. startAutoRetry registers the action unless the feature
 * state is AVAILABLE. tryRetry runs the pending action if it was ever created, and otherwise calls
 * the callback directly only in that AVAILABLE state. Detaching or any non-visible visibility
 * cancels the action, and becoming visible calls the subclass hook onShown.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import app.ui.click3.TrackingClickListener
import app.ui.clickwrap.ClickListenerWrapper
import app.ui.listener.ActionClickListener

import kotlin.Unit
import kotlin.jvm.functions.Function0

abstract class RetryFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    @JvmField
    var retryCallback: Function0<Unit> = {}

    @JvmField
    val autoRetryLazy: DeferredValue2<DeferredAction2> = LazyFactory2.create(LazyMode.NONE) {
        DeferredAction2 {
            retryCallback.invoke()
        }
    }

    private val autoRetryManager: DeferredAction2
        get() = autoRetryLazy.value

    abstract fun onShown()

    fun setAutoRetryCondition(condition: () -> Boolean) {
        // Reading autoRetryManager here creates the action, so from then on tryRetry goes through
        // the action instead of the direct callback path.
        autoRetryManager.canRun = condition
    }

    fun setRetryCallback(retry: () -> Unit) {
        retryCallback = retry
        val listener: View.OnClickListener = ActionClickListener(this, 59)
        val wrapped: View.OnClickListener = if (ClickWrapSwitch.enabled) ClickListenerWrapper(listener) else listener
        val clickListener = TrackingClickListener(wrapped)
        // The injector runs only in offline mode, and before the click listener is set.
        if (OfflineMode.current.isOffline()) {
            ViewListenerInjector.instance.injectViewListener(this)
        }
        setOnClickListener(clickListener)
    }

    fun startAutoRetry() {
        // In the AVAILABLE state no action is registered or created, so tryRetry later falls back
        // to calling retryCallback directly.
        if (FeatureFlags119.INSTANCE.getState() == CarouselMode.AVAILABLE) return
        autoRetryManager.register()
    }

    fun tryRetry() {
        // The isInitialized checks here and in cancelAutoRetry avoid building the action just to
        // run or cancel it.
        if (autoRetryLazy.isInitialized()) {
            autoRetryManager.runPending()
        } else if (FeatureFlags119.INSTANCE.getState() == CarouselMode.AVAILABLE) {
            retryCallback.invoke()
        }
    }

    fun cancelAutoRetry() {
        if (autoRetryLazy.isInitialized()) {
            autoRetryManager.cancel()
        }
    }

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAutoRetry()
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == View.VISIBLE) {
            onShown()
        } else {
            cancelAutoRetry()
        }
    }

    companion object {
        const val INITIAL_STATE = 0

        @JvmStatic
        fun hide(view: RetryFrameLayout) {
            ViewUtils5.applyVisibility(view, View.GONE)
        }
    }
}
