/*
 * Provides the shared base for badge tab tasks: it keeps the constructor collaborators, values
 * read once from the optional transfer, and a status that subclasses change through updateStatus.
 * Entering SHOWING notifies the presenter with a tracker chosen by tab type. awaitUiCallback lets
 * a subclass suspend until UI code resumes a continuation stored in one of the subclass's own
 * properties.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bean.ReachCfgDataTransfer
import kotlin.reflect.KMutableProperty0
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class AbstractTabTask(
    val host: TaskHost,
    val popupController: PopupController,
    val position: BadgePosition,
    val transfer: ReachCfgDataTransfer?,
    @JvmField protected val tabType: BadgeTabType,
    val presenter: BadgeTaskListener,
) : TabDataSource {

    abstract fun getTabType(): BadgeTabType

    protected var params: Map<String, Any>? = null

    protected val redDotCfg = transfer?.reachCfgData?.firstEntrance()?.config?.redDot

    protected val newSession = transfer?.isNewSession() ?: false

    private val mode = HandleOnUiSubStage.DEFAULT

    private var status = TabStatus.UNEXECUTED

    /**
     * Records every status ever passed to updateStatus, so hasShown stays true after the task
     * leaves SHOWING; repeated statuses collapse because this is a set.
     */
    private val statusHistory = mutableSetOf<TabStatus>()

    override fun currentMode(): HandleOnUiSubStage = mode

    protected fun isShowing(): Boolean = status == TabStatus.SHOWING

    protected fun hasShown(): Boolean = statusHistory.contains(TabStatus.SHOWING)

    override fun paramsMap(): Map<String, Any>? = params

    fun updateStatus(status: TabStatus) {
        this.status = status
        statusHistory.add(status)
        if (status == TabStatus.SHOWING) {
            // This when has no else branch, so it must cover every BadgeTabType value to compile;
            // a new type needs a tracker here.
            val tracker = when (getTabType()) {
                BadgeTabType.TAB_TOOLTIP -> BadgeTracker.BUBBLE
                BadgeTabType.TAB_ICON -> BadgeTracker.ICON
                BadgeTabType.TAB_BADGE -> BadgeTracker.REDDOT
            }
            presenter.showBadge(tracker)
        }
    }

    /**
     * Stores the pending continuation in [waiter] so the UI can resume it, then clears it again.
     */
    suspend fun awaitUiCallback(
        waiter: KMutableProperty0<CancellableContinuation<Unit>?>,
        timeoutMillis: Long?
    ) {
        if (timeoutMillis == null) {
            suspendCancellableCoroutine<Unit> {
                waiter.set(it)
                // Cancellation clears the property, so later UI code finds null instead of a
                // cancelled continuation.
                it.invokeOnCancellation { waiter.set(null) }
            }
            Logger.log("ShopByteSync TabUITask==== suspend with ui callback without timeout")
        } else {
            TimeoutHelper.runWithTimeout(timeoutMillis) {
                suspendCancellableCoroutine<Unit> { cont ->
                    waiter.set(cont)
                    cont.invokeOnCancellation { waiter.set(null) }
                }
            }
            Logger.log("ShopByteSync TabUITask==== suspend with ui callback with timeout: $timeoutMillis")
        }
        // Clearing after both paths leaves no stale continuation for a later call on the same
        // property.
        waiter.set(null)
    }
}
