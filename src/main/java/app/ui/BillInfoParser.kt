/*
 * Walks a BillInfoData's shop orders, their main orders and packed SKUs to build product id
 * strings, and maps the SKUs' business types to one type code. Each method rereads the data on its
 * own and keeps no state, so they can be called in any order.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PackedSku

object BillInfoParser {
    /**
     * Returns three strings joined with ", " (resolved ids, linked ids, each SKU's link-or-own id)
     * and a type code; SKUs without a productId are skipped even if linked.
     */
    fun buildProductIdPair(data: BillInfoData): Pair<List<String>, Int> {
        val productIds = mutableListOf<String>()
        val originProductIds = mutableListOf<String>()
        val linkProductIds = mutableListOf<String>()
        data.newShopOrders?.forEach { newShopOrder ->
            newShopOrder.mainOrderInfos?.forEach { mainOrderInfo ->
                mainOrderInfo.packedSkus?.forEach { skuInfo ->
                    skuInfo.productId?.let { productId ->
                        productIds.add(productId)
                        linkProductIds.add(skuInfo.platformLinkInfo?.productId ?: productId)
                        // Only linked SKUs add here, so this list can be shorter than the other
                        // two.
                        skuInfo.platformLinkInfo?.productId?.let { originProductIds.add(it) }
                    }
                }
            }
        }
        val oPId = originProductIds.joinToString()
        val linkGId = linkProductIds.joinToString()
        // 0: no platform-linked product, 1: linked ids match the resolved ids, 2: otherwise
        val type = when {
            oPId.isEmpty() -> 0
            oPId == linkGId -> 1
            else -> 2
        }
        return Pair(listOf(productIds.joinToString(), oPId, linkGId), type)
    }

    /**
     * Joins every SKU productId with "," and no spaces; e.g. orders [A, B] and [C] give "A,B,C".
     */
    fun buildProductIds(data: BillInfoData): String {
        return StringBuilder().apply {
            data.newShopOrders?.forEach { shopOrder ->
                shopOrder.mainOrderInfos?.forEach { info ->
                    appendProductIds(info.packedSkus)
                }
            }
        }.toString()
    }

    /**
     * Builds the same string as buildProductIds by the same walk.
     */
    fun buildProductIdsAgain(data: BillInfoData): String {
        return StringBuilder().apply {
            data.newShopOrders?.forEach { shopOrder ->
                shopOrder.mainOrderInfos?.forEach { info ->
                    appendProductIds(info.packedSkus)
                }
            }
        }.toString()
    }

    /**
     * A null list leaves the builder unchanged; a separating comma goes in first only when both
     * the builder and the list already have content.
     */
    fun StringBuilder.appendProductIds(packedSkus: List<PackedSku>?) {
        packedSkus ?: return
        if (packedSkus.isNotEmpty() && isNotEmpty()) {
            append(",")
        }
        for ((i, sku) in packedSkus.withIndex()) {
            sku.productId?.let {
                append(it)
                if (i < packedSkus.size - 1) {
                    append(",")
                }
            }
        }
    }

    fun resolveBizTypeCode(data: BillInfoData): Int? {
        // Business types from the add-on order and from every shop order's SKUs land in one set,
        // with null types dropped, so only presence matters.
        val set: HashSet<Int> = LinkedHashSet()
        data.addonOrder?.packedSkus?.mapNotNull {
            it.bizType
        }?.let {
            set.addAll(it)
        }
        data.newShopOrders?.flatMap {
            it.mainOrderInfos ?: listOf()
        }?.flatMap {
            it.packedSkus ?: listOf()
        }?.mapNotNull {
            it.bizType
        }?.toCollection(set)
        val isTTS = set.contains(BizConfig.TTS.bizType)
        val isTTF = set.contains(BizConfig.TTF.bizType)
        // Both TTS and TTF present gives HYBRID; neither gives DEFAULT.
        return when {
            isTTS && isTTF -> BizType.HYBRID.type
            isTTS -> BizType.TTS.type
            isTTF -> BizType.TTF.type
            else -> BizType.DEFAULT.type
        }
    }

}
