/*
 * Mounts Anole content for the feed-above-cell slot into a container from a deferred holder, fades
 * it in, and reads progress back from the mounted components. The volatile flags mounted and
 * hidden together decide whether the container shows. getProgress returns null until the slot has
 * a progress-bar component.
 */
package app.ui

import android.animation.ValueAnimator
import android.view.View
import com.ss.android.ugc.aweme.IAnoleManager
import org.json.JSONObject

class AnoleMultiContentHelper(val anoleManager: IAnoleManager, var progressListener: FloatProgressListener) {

    private val anoleServiceHolder = lazy { getAnoleService() }
    val containerKeyHolder = lazy {
        MultiContentMountCallback(this)
    }
    @Volatile
    var mounted = true
    @Volatile
    var visible = false
    @Volatile
    var hidden = false

    var initialized: Boolean = false

    fun mountContent() {
        // If the holder isn't ready, this records containerKeyHolder as its pending callback and
        // gets no container, so nothing is mounted now.
        val anoleServiceProvider = anoleServiceHolder.value?.getContainerHolder() ?: return
        val container = anoleServiceProvider.getContainerOrDefer(containerKeyHolder.value) ?: return
        // Clears old children first so repeated mounts don't stack views.
        container.clearChildren()
        anoleServiceProvider.notifyState(true)
        anoleManager.mount(container, AnoleSlot.TT_FEED_ABOVE_CELL.slotName, null)
        mounted = true
        visible = true
        // hidden wins even right after mounting: content is attached but stays GONE.
        container.setVisibility(if (hidden) View.GONE else View.VISIBLE)
    }

    fun updateVisibility() {
        val anoleServiceProvider = anoleServiceHolder.value?.getContainerHolder() ?: return
        // Passing null means an unready holder's pending callback is cleared.
        val container = anoleServiceProvider.getContainerOrDefer(null) ?: return
        val show = mounted && !hidden
        container.setVisibility(if (show) View.VISIBLE else View.GONE)
        if (show) {
            // Each time content is shown it restarts at alpha 0 and fades to 1 over 500 ms.
            container.alpha = 0f
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 500
                addUpdateListener {
                    container.alpha = it.animatedValue as Float
                }
                start()
            }
        }
    }

    fun sendIndex() {
        try {
            BusinessCustomized(JSONObject().apply { put("index", 0) }).let {
                anoleManager.sendEvent(it)
            }
            CommentLogger.logWarn("AnoleMultiContentHelper", "send index =${0}")
        } catch (e: Throwable) {
        }
    }

    /**
     * 获取进度
     */
    fun getProgress(duration: Int): Float? {
        val componentList = anoleManager.getComponents(AnoleSlot.TT_FEED_ABOVE_CELL.slotName)
        if (componentList.isNullOrEmpty()) {
            return null
        }
        // Takes the first component of either progress-bar type that also implements
        // ProgressProvider; a failed or unknown resolve result yields null.
        val fields = componentList.find {
            val type = it.type
            (ComponentType.PROGRESS_BAR.type == type || ComponentType.MULTI_PROGRESS_BAR.type == type) && it is ProgressProvider
        } ?: return null

        val component = (fields as? ProgressProvider) ?: return null
        return when (val result = component.resolve(duration)) {
            is ProgressSuccess -> result.progress
            is ProgressFailure -> null
            else -> null
        }
    }
}
