/*
 * Follows the app bar's vertical offset through bindItem and, when enableCatchFling is set, stops
 * animation runnables once that offset reaches offset. postOnAnimation drops new runnables past
 * that threshold and remembers the last one it posted. bindItem removes that remembered runnable
 * when the offset passes a negative threshold while touchControl is inactive.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.ui.fragment.ControlTouchScrollBehavior
import kotlin.jvm.internal.AwS551S0100000_24

class CatchFlingAppBarLayout(
    context: Context,
    attrs: AttributeSet?
) : AppBarChild(context, attrs, 0), DraftItemBinder {

    val appBarBehaviorLazy = LazyFactory2.create(
        AwS551S0100000_24(this, 2225))

    private val appBarBehavior: ControlTouchScrollBehavior? get() = appBarBehaviorLazy.value as ControlTouchScrollBehavior?

    var pendingRunnable: Runnable? = null

    var enableCatchFling = false

    var currentOffset = 0

    /**
     * Int.MAX_VALUE leaves the threshold off: no smaller offset passes currentOffset >= offset,
     * and bindItem also needs offset < 0.
     */
    var offset = Int.MAX_VALUE

    var touchControl: TouchControl? = null
        set(value) {
            field = value
            appBarBehavior?.touchControl = value
        }

    init {
        register(this)
    }

    override fun bindItem(
        appBarLayout: AppBarChild?,
        verticalOffset: Int
    ) {
        if (this.currentOffset == verticalOffset) {
            return
        }
        currentOffset = verticalOffset
        // Example: offset -200, new offset -150 and an inactive control give -150 >= -200, so the
        // pending runnable is removed; a null touchControl never equals false.
        if (touchControl?.isActive() == false && currentOffset >= offset && offset < 0) {
            pendingRunnable?.let { runnable ->
                HandlerHook.viewRemoveCallbacks(this, runnable)
            }
            pendingRunnable = null
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unregister(this)
        appBarBehavior?.let {
            HandlerHook.viewRemoveCallbacks(this, it.autoScrollRunnable)
        }
    }

    override fun postOnAnimation(action: Runnable) {
        if (enableCatchFling && currentOffset >= offset) return
        super.postOnAnimation(action)
        if (enableCatchFling)
            pendingRunnable = action
    }
}
