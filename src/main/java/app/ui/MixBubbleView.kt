/*
 * A bubble that renders a card inside its bubbleView and listens to shop state. Construction
 * registers it with the session's state registry, and onBind unregisters it from the host's
 * registry before attaching the view. onSetup places bubbleView in the given layout and fills it
 * with a card, keeping the card holder in lynxView so that onReleaseResources can release it. A
 * pending continuation in job is cancelled when the listener reports enabled or when dismissal is
 * prepared.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.ss.android.ugc.aweme.ecommerce.mixmall.event.data.TTKECMMKGlobalContextModule
import kotlinx.coroutines.CancellableContinuation

class MixBubbleView(
    session: MallSession,
    manager: BubbleManager,
    config: BubbleConfig,
    anchorView: View
) : BaseBubble(session, manager, config, anchorView), ShopStateListener {
    /**
     * Set at the end of onSetup even when no card view was created, so release still reaches the
     * holder.
     */
    var lynxView: CardContainer? = null
    var job: CancellableContinuation<Unit>? = null

    init {
        session.stateRegistry.register(this)
    }

    override fun onTabSelected(tab: Int) {
        // no-op
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        // no-op
    }

    override fun onCartFinished() {
        // no-op
    }

    override fun onEnabledChanged(isEnabled: Boolean) {
        // A dismissed bubble ignores state changes. A pending job is cancelled only when isEnabled
        // is true.
        if (dismissed) {
            return
        }
        if (job != null && isEnabled) {
            cancelContinuation(job)
            job = null
        }
    }

    override fun onStateChanged(state: Int, isEnabled: Boolean) {
        // no-op
    }

    override fun onPageResumed() {
        // no-op
    }

    override fun onReleaseResources() {
        lynxView?.release()
        lynxView = null
    }

    override fun onBind(layout: ConstraintLayout) {
        host.stateRegistry.unregister(this)
        bubbleView.attachToLayout(layout)
    }

    override fun onPrepareDismiss() {
        job?.cancel()
        job = null
    }

    override fun onSetup(
        layout: ConstraintLayout,
        position: Int,
        onTimingSetup: (Map<String, Any?>?) -> Unit,
        onLoadComplete: () -> Unit,
        onLoadFail: (Int?) -> Unit
    ) {
        val view = bubbleView.apply {
            // Clamped so that a position past the end appends: position 5 with 3 children gives
            // index 3.
            val index = position.coerceAtMost(layout.childCount)
            // Negative config sizes map to -1 (MATCH_PARENT) and zero maps to -2 (WRAP_CONTENT),
            // while positive values go through dp.px.
            val width = config.width.let { if (it < 0) -1 else if (it == 0) -2 else it.dp.px }
            val height =
                config.height.let { if (it < 0) -1 else if (it == 0) -2 else it.dp.px }
            val layoutParams = ConstraintLayoutParams(width, height).apply {
                // The bubble is pinned to the parent's bottom, 0 being the parent id. START and
                // END pin one side each, and any other alignment pins both sides, which centers
                // the bubble horizontally.
                bottomToBottom = 0
                when (config.alignment) {
                    BubbleAlignment.START -> {
                        startToStart = 0
                    }

                    BubbleAlignment.END -> {
                        endToEnd = 0
                    }

                    else -> {
                        startToStart = 0
                        endToEnd = 0
                    }
                }
            }
            layout.addView(this, index, layoutParams)
        }
        // The card receives the event center, the page structure and this bubble as typed
        // services, plus the session's global data as a global prop. Load results arrive through
        // BubbleLoadCallback.
        val sparkLiteCardHolder = RenderProviderFactory.createContainer(CardViewType.SPARK_LITE)
        val cardView = sparkLiteCardHolder.createView(
            anchorView.context,
            CardConfig(
                schema = config.schema,
                cardId = config.cardId,
                serviceMap = mutableMapOf(
                        "ecGlobalContext" to StrongServiceHolder(TTKECMMKGlobalContextModule::class.java, listOf(host.pageStructure))
                ),
                serviceMapWithType = mapOf(
                    EventCenter::class.java to ServiceHolder(host.eventCenter),
                    PageStructure::class.java to ServiceHolder(host.pageStructure),
                    Bubble::class.java to ServiceHolder(this)
                ),
                pageStructure = host.pageStructure,
                globalProps = mapOf(
                    "shop_mix_mall_global_data" to host.globalData
                ),
                sessionKey = "bubble_view"
            ),
            null,
            BubbleLoadCallback(onTimingSetup, this, onLoadComplete, onLoadFail),
            null,
            anchorView
        )
        // The card fills bubbleView inside the configured margins. A null view leaves bubbleView
        // empty.
        if (cardView != null) {
            val layoutParams = FrameLayout.LayoutParams(-1, -1).apply {
                setMarginStart(config.marginStart.dp.px)
                topMargin = config.marginTop.dp.px
                setMarginEnd(config.marginEnd.dp.px)
                bottomMargin = config.marginBottom.dp.px
            }
            view.addView(cardView, layoutParams)
        }
        lynxView = sparkLiteCardHolder
    }
}
