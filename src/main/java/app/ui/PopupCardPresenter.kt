/*
 * Base for presenters driving a live-room pop-up product card. Subclasses implement the lifecycle
 * and data callbacks, while message and event handling default to doing nothing. The one concrete
 * helper builds a tracking parameter map from the card state held by roomContext.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.ext.ECommerceMessage
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.OecInitData
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.PopProductResp
import kotlin.jvm.internal.AwS360S0200000_1

abstract class PopupCardPresenter(
    val roomContext: ExplanationCardWidget,
    var pageMonitor: PageMonitor2?,
    val logHelper: LogHelper3
) {
    abstract fun onReady()

    abstract fun onLeaveRoom()

    abstract fun onEnterRoom()

    abstract fun onInitData(initData: OecInitData)

    open fun onMessage(m: ECommerceMessage, type: AwS360S0200000_1) {
    }

    abstract fun onProductLoaded(
        resp: PopProductResp?,
        isPageMonitor: Boolean,
        isCovertPage: Boolean,
        isCache: Boolean
    )

    abstract fun onLoadFailed(msg: String)

    abstract fun onAction(action: String)

    abstract fun onHide()

    abstract fun onRefresh()

    open fun onEvent(eventName: String, data: String) {

    }

    /**
     * Merges sources in a fixed order: param types 7, 1, 2 and 21, then common params, BCM track
     * params, cover DA info and trans DA info. A later putAll overwrites a same key, and
     * linkedMapOf keeps the first-insertion order.
     */
    fun collectParams(): MutableMap<String, String> {
        val params = linkedMapOf<String, String>()
        (roomContext.popCardState as BaseLiveCardView2).getParamsByType(7)?.let {
            params.putAll(it)
        }
        (roomContext.popCardState as BaseLiveCardView2).getParamsByType(1)?.let {
            // The map is copied before label_type is removed, so the map returned by
            // getParamsByType is left unchanged.
            params.putAll(LinkedHashMap(it).apply { remove("label_type") })
        }
        (roomContext.popCardState as BaseLiveCardView2).getParamsByType(2)?.let {
            params.putAll(it)
        }
        (roomContext.popCardState as BaseLiveCardView2).getParamsByType(21)?.let {
            params.putAll(it)
        }
        params.mergeParams((roomContext.popCardState as BaseLiveCardView2).commonParams)
        roomContext.popCardState.popupCard?.bcmStandardTrack?.trackParam?.let {
            params.putAll(it)
        }
        roomContext.popCardState.popupCard?.coverComponentDaInfo?.forEach {
            // Values are stringified, so a null value becomes the text "null".
            params[it.key] = it.value.toString()
        }
        roomContext.popCardState.popupCard?.commonDaInfo?.transDaInfo?.let {
            params.putAll(it)
        }
        return params
    }
}
