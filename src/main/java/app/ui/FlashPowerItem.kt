/*
 * A list model holding a flash component's url, component id and optional data provider;
 * data-class equality over all three fields drives the diff checks below.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.pcs.infra.flashcomponent.FlashDataProvider

data class FlashPowerItem(
    val url: String,
    override val componentId: String,
    val flashDataProvider: FlashDataProvider?
) : BaseItemModel, DiffItem {
    /**
     * Always false, so isSameAs never matches, even for an equal item.
     */
    override fun isSameAs(other: BaseItemModel): Boolean = false

    override fun areContentsTheSame(other: DiffItem): Boolean = other == this

    override fun areItemTheSame(other: DiffItem): Boolean = other == this

    override fun getChangePayload(other: DiffItem): Any? = null

    override fun toString(): String =
        "SparkFlashPowerItem(url=$url, componentId=$componentId, flashDataProvider=$flashDataProvider)"
}
