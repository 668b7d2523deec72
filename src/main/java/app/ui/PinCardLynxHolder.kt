/*
 * Adapts a gift pin card to a Spark page: the schema gives the page path, prerendering is off, and
 * the page context gets this holder as its SparkHost.
 */
package app.ui

import com.bytedance.android.live.pincard.service.IPinCardService
import com.bytedance.hybrid.spark.SparkContext

class PinCardLynxHolder(
    private val info: GiftPinCardInfo
) : SparkPageSpec, SparkHost {
    override fun setDismissible(enabled: Boolean) = Unit

    override val isPrerenderEnabled: Boolean
        get() = false
    override val schemaPath: String
        get() = info.schema ?: ""
    override val contextInitializer: (SparkContext) -> Unit
        get() = {
            it.setContext(SparkHost::class.java, this)
        }

    /**
     * Closing from the page marks the LIVE_GOAL card as manually closed.
     */
    override fun close() {
        ServiceLocator12.getService(IPinCardService::class.java)
            .updateCardState(PinCardCard.LIVE_GOAL, PinCardState.MANUALLY_CLOSE, null)
    }

    override fun refresh() = Unit

}
