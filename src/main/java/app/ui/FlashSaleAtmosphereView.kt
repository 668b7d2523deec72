/*
 * Renders a flash sale atmosphere popup card inside the mural view framework and keeps its
 * countdown and stock in step with phase changes. Phase numbers are mapped to status codes through
 * PhaseUtils and fed to viewStatusManager. When the status changes, onTransition recomputes the
 * remaining time. Updates to the remaining time or the stock are queued on renderManager.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphereStock
import com.ss.android.ugc.tiktok.lite.R
import java.util.HashMap

internal class FlashSaleAtmosphereView(
    context: Context,
    defaultName: String,
    extras: HashMap<String, Any?>
) : MuralInnerView<PopupCardState, PopupCardPresenter>(context, null, 0, extras), PopupCardPresenter2 {

    init {
        val params = ItemLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        ViewHooks.register(this)
        layoutParams = params
        // The layout comes from the strategy registered for defaultName and is inflated with a
        // themed inflater; nothing is inflated when there is no strategy.
        MuralStrategyRegistry.showStrategy(defaultName)?.let {
            ViewUtils.inflate(it, ViewUtils.getLayoutInflater(context).cloneInContext(ContextThemeWrapper(context, R.style.aax)), this)
        }
        ViewUtils.setOnClickListener(PopCardClickListener(this, 19, 42), this)
    }

    override val isComponentButtonsShown: Boolean
        get() = (findStyle("component_buttons") as? CollapsibleMuralItem<*>)?.isCollapsed == true

    override fun updateViewStatus(phase: Int, last: Int?) {
        viewStatusManager.transition(MuralStatus(PhaseUtils.toPhaseCode(last), 1), MuralStatus(PhaseUtils.toPhaseCode(phase), 1))
    }

    override fun onTransition(last: MuralStatus, current: MuralStatus) {
        if (last != current) {
            data?.let {
                // remaining time = target time - (server time + time elapsed since the card was created)
                val remainTime = if (it.cardInfo.flashSaleAtmosphereInfo != null && (current.status == 8 || current.status == 4)) {
                    val createTime = it.cardInfo.createTime
                    val serverTime = it.cardInfo.serverTime
                    val targetTime = when (current.status) {
                        4 -> it.cardInfo.flashSaleInfo?.startTime ?: 0L
                        8 -> it.cardInfo.flashSaleInfo?.endTime ?: 0L
                        else -> 0L
                    }
                    // For example, a target of 10000, a server time of 4000, a create time of 1000
                    // and an elapsedRealtime of 2500 give 4500. A negative result is clamped to 0,
                    // and other statuses or missing atmosphere info give 0.
                    val remain = targetTime - serverTime + createTime - SystemClock.elapsedRealtime()
                    if (remain >= 0L) remain else 0L
                } else {
                    0L
                }
                it._flashSaleRemainTime = remainTime
            }
        }
        super.onTransition(last, current)
    }

    override fun updateFlashSaleRemainTime(phase: Int, remain: Long) {
        MuralLogger.log("updateFlashSaleRemainTime first: $phase, $remain")
        // The stored time is set directly here; after the render is queued, the same value is
        // passed along with the new status.
        data?._flashSaleRemainTime = remain
        val code = PhaseUtils.toPhaseCode(phase)
        renderManager.submit {
            setLocalFlashSaleRemainTime(code, remain)
        }
        viewStatusManager.updateStatus(MuralStatus(code, 1), remain)
    }

    override fun onStockUpdated(stock: FlashSaleAtmosphereStock) {
        renderManager.submit {
            setFlashSaleStock(stock)
        }
    }

}
