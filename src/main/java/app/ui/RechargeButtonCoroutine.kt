/*
 * Handles one recharge tap. It marks the item as being recharged in the view model, looks up its
 * product details on the IO dispatcher, then either clears that mark or submits the purchase.
 * rechargedItem is set before the lookup and is reset here only when no product is found. On the
 * submit path it is left set, and the two wrapper objects built from model and p are passed to
 * submitRecharge.
 */
package app.ui

import android.content.Context

import com.bytedance.android.livesdk.firstrecharge.RechargePanelInputParams
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.recharge.RechargeBtnViewModel

import kotlin.jvm.internal.AwS389S0200000_30
import kotlin.jvm.internal.AwS458S0200000_30

import kotlinx.coroutines.withContext

class RechargeButtonCoroutine(
    private val model: RechargeBtnViewModel,
    private val params: RechargePanelInputParams,
    private val p: RechargeItem,
    private val context: Context,
    private val map: MutableMap<String, String>
) {
    suspend fun run() {
        TraceLogger.begin("RechargeBtnViewModel@27e9.recharge$1")
        model.setState { copy(rechargedItem = p) }
        val diamond = withContext(AppDispatchers.io) {
            ProductDetailQueryCoroutine(
                if (isBalancePage(params)) 1 else 2,
                p
            ).run()
        }
        // A null Diamond means the lookup found no product, so the pending item is cleared and no
        // payment starts.
        if (diamond == null) {
            model.setState { copy(rechargedItem = null) }
        } else {
            submitRecharge(
                context,
                diamond,
                getCurrentRoom()?.getId(),
                buildRequestParams(params, diamond),
                params,
                AwS389S0200000_30(model, p, 87),
                AwS458S0200000_30(model, p, 12),
                null,
                p.source,
                map
            )
        }
        TraceLogger.end("RechargeBtnViewModel@27e9.recharge$1")
    }
}
