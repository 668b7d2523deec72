/*
 * Defines the base item for the mall list, which carries layout flags, parent and sibling links,
 * style, schema data, item info, extra data and a per-item attachment map, and exposes its id,
 * type, name and view type through overridable getters and setters. When diffing, two items count
 * as the same item only when equals holds and the other item is not disposed. They count as the
 * same content when their ids match. toString returns the id, so sets of items print as lists of
 * ids in logs.
 */
package app.ui

import com.google.gson.h
import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.page.ECMixMallItemInfoDTO
import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.schema.ECMixMallSchemaDataItemDTO
import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.style.ECMixMallStyleDTO

/**
 * 包含所有Item的基类，Item的唯一标识为itemId
 */
abstract class MixMallItem : DiffItem3<MixMallItem> {

    var extraFlag = 0
    var rowSpan = 0
    var isCardItem = false

    /**
     * 阻塞渲染标记
     * 标识是否是阻塞渲染完成的组件，
     * 若渲染阻塞组件渲染失败则停止后续渲染内容
     */
    var renderBlocking = false
    var parentItem: MixMallItem? = null
    var siblingItem: MixMallItem? = null
    var isRetained = false
    var styleDto: ECMixMallStyleDTO? = null
    var isDisposed = false
    var isPrerender = false
    var schemaDataItems: Map<String, ECMixMallSchemaDataItemDTO>? = null
    var itemInfo: ECMixMallItemInfoDTO? = null

    //额外参数
    var extraParams: Map<String, Any>? = null
    var extraMaps: List<Map<String, Any?>>? = null
    var extraJson: h? = null

    var sourceUrl: String? = null
    var itemEvent: ECMixMallInsertConfig? = null
    val attachments = mutableMapOf<String, Any?>()
    val itemState = TrackState()

    /**
     * Until setItemId is called, every item shares this default id, so isContentSame reports any
     * two unset items as matching.
     */
    private var itemId: String = "default_item_id"
    private var itemType: String? = null
    private var itemName: String? = null
    private var viewType: Int = 1

    /**
     * True only when itemInfo is non-null and its lynx field is non-null; hasGecCard applies the
     * same rule to gecCard.
     */
    fun hasLynxCard(): Boolean {
        return itemInfo?.lynx != null
    }

    fun hasGecCard(): Boolean {
        return itemInfo?.gecCard != null
    }

    open fun getViewType() = viewType
    open fun getItemId() = itemId
    open fun getItemType() = itemType
    open fun getItemName() = itemName

    /**
     * A disposed item is never the same as another item, even when compared with itself, so the
     * diff treats it as replaced.
     */
    override fun isItemSame(other: MixMallItem): Boolean {
        if (this == other && !other.isDisposed) return true
        return false
    }

    override fun isContentSame(other: MixMallItem): Boolean {
        return getItemId() == other.getItemId()
    }

    final override fun toString(): String {
        return getItemId()
    }

    open fun setViewType(viewType: Int) {
        this.viewType = viewType
    }

    open fun setItemId(itemId: String) {
        this.itemId = itemId
    }

    open fun setItemType(itemType: String) {
        this.itemType = itemType
    }

    open fun setItemName(itemName: String) {
        this.itemName = itemName
    }
}
