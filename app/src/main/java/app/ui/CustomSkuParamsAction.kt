/*
 * Adds the sku count and index to the event log builder only when the sku type is exactly
 * "custom"; any other type adds nothing.
 */
package app.ui

class CustomSkuParamsAction(
    private val skuType: String,
    private val skuCount: Int,
    private val skuIndex: Int
) : Function1<EventLogBuilder, Unit> {

    override fun invoke(builder: EventLogBuilder) {
        if (this.skuType == "custom") {
            builder.putValue(this.skuCount, "sku_cnt")
            builder.putValue(this.skuIndex, "sku_index")
        }
    }
}
