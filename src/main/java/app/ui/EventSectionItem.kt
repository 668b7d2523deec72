/*
 * A titled section of call-to-action entries in the main page list, reported as item type
 * "item_event". Both diff checks go through equals, whose behaviour depends on the prefetch
 * setting, and that setting is read again on each call.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.pcs.data.setting.onestopshop.LivePcsOneStopShopCacheDurationSetting

class EventSectionItem(
    val header: String,
    val items: List<CtaItemData>,
) : DiffItem, BaseItemModel {

    /**
     * Always false, whatever model is passed in.
     */
    override fun isSameModel(other: BaseItemModel): Boolean {
        return false
    }

    override fun getItemType(): String {
        return "item_event"
    }

    override fun areContentsTheSame(other: DiffItem): Boolean {
        return other == this
    }

    override fun areItemTheSame(other: DiffItem): Boolean {
        return other == this
    }

    // Value equality only while prefetching is enabled, identity otherwise
    override fun equals(other: Any?): Boolean {
        if (LivePcsOneStopShopCacheDurationSetting.isPrefetchEnabled()) {
            if (this === other) {
                return true
            }
            if (other !is EventSectionItem) {
                return false
            }
            return header == other.header && items == other.items
        }
        return super.equals(other)
    }

    override fun getChangePayload(other: DiffItem): Any? {
        return null
    }

    /**
     * Mirrors equals: a value-based hash while prefetching is on and the identity hash otherwise,
     * so items that are equal keep equal hashes in either mode.
     */
    override fun hashCode(): Int {
        if (LivePcsOneStopShopCacheDurationSetting.isPrefetchEnabled()) {
            return (header.hashCode() * 31 + items.hashCode()) * 31 - 1964870034
        }
        return super.hashCode()
    }
}
