/*
 * Keeps small per-type lists of views, each with its own lock object, plus a warm-up step. warmUp
 * posts six tasks to ExecutorHolder2 only when it is enabled. pollGp returns a payment method view
 * from its pool, or null when the executor is off.
 */
package app.ui

import android.content.Context
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.core.ab.OspUIOptimizeConfig
import java.util.LinkedList
import kotlin.jvm.internal.AwS412S0200000_18
import unnamed.p4_2

class ResourcePool {

    private val pendingViews: LinkedList<p4_2> = LinkedList()
    private val pendingLimit = 2
    private val viewsLock = Any()
    private val bindLock = Any()

    private val textViewPool: LinkedList<TuxTextView> = LinkedList()
    private val textViewLimit = 2
    private val textLock = Any()
    private val textPoolLock = Any()

    private val pendingTexts: LinkedList<OspSummaryItem> = LinkedList()
    private val iconLimit = 4
    private val iconLock = Any()

    private val iconPendingLock = Any()
    private val imagePool: LinkedList<IconTextBannerView> = LinkedList()
    private val imageLimit = 2
    private val listLock = Any()

    private val cellLock = Any()
    private val gpPoolLock = Any()
    private val cellPool: LinkedList<PaymentGroupItemView> = LinkedList()
    private val gpPool: LinkedList<OspPaymentMethodView> = LinkedList()
    private val gpLimit = 2
    private val pendingLock = Any()

    fun pollGp(): OspPaymentMethodView? {
        return if (ExecutorHolder2.isEnabled()) {
            // The poll runs under gpPoolLock, so it cannot interleave with other code holding that
            // lock. When the executor is disabled, gpPool is never touched.
            synchronized(gpPoolLock) { ListUtils14.pollFirstOrNull(gpPool) }
        } else {
            null
        }
    }

    companion object {
        private val dispatcher = ExecutorHolder2()
        /**
         * These values are read once, when the companion is first initialised, from the shared
         * config; a null deviceScore becomes 0.
         */
        private val enableOptimize = (OspUiOptimizeHolder.config.value as OspUIOptimizeConfig).enable
        private val deviceScore = (OspUiOptimizeHolder.config.value as OspUIOptimizeConfig).deviceScore ?: 0f
    }

    fun warmUp(p0: Context) {

        if (ExecutorHolder2.isEnabled())
        {
            val c = p0
            // Each task receives this pool and the same context and differs only by the integer
            // passed alongside.
            ExecutorHolder2.post(AwS412S0200000_18(this,c,182))
            ExecutorHolder2.post(AwS412S0200000_18(this,c,184))
            ExecutorHolder2.post(AwS412S0200000_18(this,c,183))
            ExecutorHolder2.post(AwS412S0200000_18(this,c,185))
            ExecutorHolder2.post(AwS412S0200000_18(this,c,186))
            ExecutorHolder2.post(AwS412S0200000_18(this,c,187))
        }
    }
}
