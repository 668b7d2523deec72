/*
 * Turns a product pack's Goda protocol into the flat list of card objects the product detail page
 * shows. renderCardList first refreshes cardContext with the protocol and caches its BODY-level
 * nodes in cardEntries. It then walks those nodes in order: Lynx containers become one
 * LynxCardData each, holding the node's fields merged with data from view-model helpers, and other
 * containers are resolved through BizRegistry to a BaseModule that builds zero or more sections.
 * Along the way it records node ids, native card identifiers and the card index range of each
 * node, and after the loop it writes them into viewModel.sectionTracker and view-model state.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcPdpFunctionSettings
import com.ss.android.ugc.aweme.ecommerce.core.strategy.BizIdentity
import java.util.concurrent.CancellationException
import org.json.JSONObject

/**
 * Goda 协议卡片构建器：解析商品的 Goda 协议，取 BODY 层级的卡片节点，
 * 逐个构建 Lynx 卡片数据或通过 [BizRegistry] 查找原生模块构建卡片。
 */
class GodaCardBuilder(@JvmField val viewModel: PdpViewModel) {
    /**
     * Must be set before renderCardList. While it is null, no protocol is parsed and cardEntries
     * is set to null, so renderCardList returns null.
     */
    @JvmField
    var cardContext: GodaProtocolHandler? = null

    /**
     * Kept between calls: a pack without godaProtocol reuses the nodes cached by an earlier call.
     */
    @JvmField
    var cardEntries: List<GodaNode>? = null

    /**
     * 构建卡片列表。
     *
     * @param lockup 为 true 时跳过 enabled 的卡片节点
     * @return 构建好的卡片列表，没有卡片节点时返回 null
     */
    @Suppress("UNCHECKED_CAST")
    fun renderCardList(
        productPack: ProductPackStruct,
        includeSku: Boolean,
        includeLockUp: Boolean,
        includeVirtualBundle: Boolean,
        includeReview: Boolean,
        lockup: Boolean,
        extraFields: Map<String, Any>
    ): List<Any>? {
        // When the pack has no protocol this block is skipped and the previous cardEntries are
        // rendered again.
        val godaProtocol = productPack.godaProtocol
        if (godaProtocol != null) {
            EcPerformanceMonitor.tracker()?.start("goda_process")
            cardContext?.updateProtocol(godaProtocol, null)
            // A missing level map or a missing BODY key both leave cardEntries null rather than
            // empty.
            cardEntries = cardContext?.let { handler ->
                ((handler.nodesByLevel as? Map<Int, List<GodaNode>>) ?: emptyMap())[CardPosition.BODY.value]
            }
            EcPerformanceMonitor.tracker()?.end("goda_process")
        }
        // A null or empty node list returns null, and sectionTracker and state are left untouched.
        if (CollectionUtils.isNotEmpty(cardEntries)) {
            EcPerformanceMonitor.tracker()?.start("goda_glue")
            val buildParams = CardBuildParams(productPack, includeSku, includeLockUp, includeVirtualBundle, includeReview)
            val cards = ArrayList<Any>()
            // Insertion order is kept and repeated identifiers are stored once.
            val nativeCardIds = LinkedHashSet<String>()
            val nodeIds = ArrayList<String>()
            val sectionRanges = ArrayList<SectionRange>()
            val entries = cardEntries
            if (entries != null) {
                for (entry in entries) {
                    val name = entry.container?.name
                    // Every node id is recorded, including nodes skipped by the lockup check
                    // below, so nodeIds can hold ids that have no section range.
                    nodeIds.add(entry.id)
                    // Extra fields are merged into each node's data before the skip check, so
                    // skipped nodes are changed too.
                    entry.data?.mergeExtraFields(extraFields)
                    // Example: lockup true and enabled() true skips the node, while a node with
                    // null data counts as not enabled and is still built.
                    if (entry.data?.enabled() != true || !lockup) {
                        if (entry.container?.isLynx() == true) {
                            val cardData = entry.data
                            val nativeCardId = cardData?.features?.nativeCardIdentifier
                            if (nativeCardId != null) {
                                nativeCardIds.add(nativeCardId)
                            }
                            var fields = cardData?.fields
                            // The sku trimming applies only to the pdp_product_info card, and only
                            // while the experiment flag reads true, which is its default here.
                            if (fields != null &&
                                ExperimentManager.getInstance()
                                    .getBooleanValue(31744, "ec_pdp_lynx_lockup_performance", true, false) &&
                                "pdp_product_info" == nativeCardId
                            ) {
                                // 锁定状态下只保留当前选中的 sku
                                val skuId = viewModel.skuPanelState?.skuId
                                // The trimming works on a copy, so cardData.fields keeps every sku
                                // and only the serialized json is trimmed.
                                val filtered = LinkedHashMap(fields)
                                // With no sku selected, the whole skus entry is dropped from the
                                // payload.
                                if (skuId == null) {
                                    filtered.remove("skus")
                                    PdpLogger.log("filterLockUpSelectedSkus filter sku")
                                } else {
                                    val skus = filtered["skus"] as? List<*>
                                    if (skus != null) {
                                        // Example: skus [{sku_id:"a"},{sku_id:"b"}] with skuId "b"
                                        // becomes [{sku_id:"b"}]. If no element matches, the list
                                        // is kept unchanged.
                                        val selected = skus.firstOrNull { skuId == (it as Map<*, *>)["sku_id"] }
                                        if (selected != null) {
                                            val selectedSkus = listOf(selected)
                                            filtered["skus"] = selectedSkus
                                            PdpLogger.log("filterLockUpSelectedSkus selectSku ${selectedSkus.size}")
                                        }
                                    }
                                }
                                fields = filtered
                            }
                            // Both branches below start from this string, which holds the trimmed
                            // fields when trimming applied.
                            val json = GsonUtil.toJson(fields)
                            if (nativeCardId == "pdp_creator_video") {
                                cardData?.fields?.let {
                                    val copy = LinkedHashMap(it)
                                    // requestBody is read from the untrimmed node fields and is
                                    // set before creatorVideoHelper.buildData is merged later in
                                    // the same iteration.
                                    viewModel.creatorVideoHelper.requestBody = copy["request_body"]?.toString()
                                }
                            }
                            val schema = entry.container?.schema ?: ""
                            val identifier = nativeCardId ?: ""
                            // A node without a load mode is given the UNSET value.
                            val loadMode = cardData?.loadMode() ?: CardLoadMode.UNSET.value
                            // With this setting on, only the five listed identifiers are parsed,
                            // merged and re-stringified. Every other Lynx card passes the json
                            // string through unchanged, together with its lynxOptConfig.
                            val lynxCard = if (EcPdpFunctionSettings.instance().paapSerializationOpt) {
                                when (nativeCardId) {
                                    "review", "virtual_bundle", "pdp_spotlight", "pdp_creator_video", "pdp_spotlight_recommend" -> {
                                        val merged = JSONObject()
                                        try {
                                            // If the json cannot be parsed, merged stays empty and
                                            // helper data is still added. CancellationException is
                                            // rethrown so that coroutine cancellation is not
                                            // swallowed with other errors.
                                            JsonMergeUtils.merge(merged, JSONObject(json))
                                        } catch (e: CancellationException) {
                                            throw e
                                        } catch (e: Throwable) {
                                        }
                                        // Each helper's data is merged on top of the node fields,
                                        // and it is added only for the card whose identifier
                                        // matches.
                                        when (nativeCardId) {
                                            "review" -> try {
                                                JsonMergeUtils.merge(merged, buildReviewData(viewModel, productPack))
                                            } catch (e: CancellationException) {
                                                throw e
                                            } catch (e: Throwable) {
                                            }
                                            "virtual_bundle" -> {
                                                val bundleHelper = viewModel.virtualBundleHelper
                                                // The helper receives this node's data before
                                                // buildData runs, so the bundle payload is built for
                                                // the current node.
                                                cardData?.let { bundleHelper.cardData = it }
                                                try {
                                                    JsonMergeUtils.merge(
                                                        merged,
                                                        JSONObject(GsonUtil.toJson(viewModel.virtualBundleHelper.buildData()))
                                                    )
                                                } catch (e: CancellationException) {
                                                    throw e
                                                } catch (e: Throwable) {
                                                }
                                            }
                                            "pdp_spotlight" -> if (SpotlightSettings.isEnabled()) {
                                                try {
                                                    JsonMergeUtils.merge(merged, viewModel.spotlightHelper.buildData())
                                                } catch (e: CancellationException) {
                                                    throw e
                                                } catch (e: Throwable) {
                                                }
                                            }
                                            "pdp_creator_video" -> try {
                                                JsonMergeUtils.merge(merged, viewModel.creatorVideoHelper.buildData())
                                            } catch (e: CancellationException) {
                                                throw e
                                            } catch (e: Throwable) {
                                            }
                                            "pdp_spotlight_recommend" -> try {
                                                JsonMergeUtils.merge(merged, viewModel.spotlightHelper.buildData())
                                            } catch (e: CancellationException) {
                                                throw e
                                            } catch (e: Throwable) {
                                            }
                                        }
                                        // No LynxOptConfig is passed here; lynxOptConfig would
                                        // return null for these five identifiers anyway.
                                        LynxCardData(schema, JsonStringUtils.stringify(merged), identifier, loadMode)
                                    }
                                    else -> LynxCardData(schema, json, identifier, loadMode, lynxOptConfig(nativeCardId))
                                }
                            } else {
                                // With the setting off, every Lynx card is parsed and
                                // re-stringified, even those with no extra data.
                                val merged = JSONObject()
                                try {
                                    JsonMergeUtils.merge(merged, JSONObject(json))
                                } catch (e: CancellationException) {
                                    throw e
                                } catch (e: Throwable) {
                                }
                                // virtual_bundle has no case in this branch, so its card carries
                                // only its node fields and the bundle helper is not updated.
                                when (nativeCardId) {
                                    "review" -> try {
                                        JsonMergeUtils.merge(merged, buildReviewData(viewModel, productPack))
                                    } catch (e: CancellationException) {
                                        throw e
                                    } catch (e: Throwable) {
                                    }
                                    "pdp_spotlight" -> if (SpotlightSettings.isEnabled()) {
                                        try {
                                            JsonMergeUtils.merge(merged, viewModel.spotlightHelper.buildData())
                                        } catch (e: CancellationException) {
                                            throw e
                                        } catch (e: Throwable) {
                                        }
                                    }
                                    "pdp_creator_video" -> try {
                                        JsonMergeUtils.merge(merged, viewModel.creatorVideoHelper.buildData())
                                    } catch (e: CancellationException) {
                                        throw e
                                    } catch (e: Throwable) {
                                    }
                                    "pdp_spotlight_recommend" -> try {
                                        JsonMergeUtils.merge(merged, viewModel.spotlightHelper.buildData())
                                    } catch (e: CancellationException) {
                                        throw e
                                    } catch (e: Throwable) {
                                    }
                                }
                                LynxCardData(
                                    schema,
                                    JsonStringUtils.stringify(merged),
                                    identifier,
                                    loadMode,
                                    lynxOptConfig(nativeCardId)
                                )
                            }
                            cards.add(lynxCard)
                            // A Lynx card takes exactly one index. Example: with 3 cards already
                            // added, the range is (3, 3, id).
                            sectionRanges.add(SectionRange(cards.size - 1, cards.size - 1, entry.id))
                        } else {
                            // A container with no name is looked up under an empty name.
                            val containerName = name ?: ""
                            val bizIdentity = viewModel.bizIdentity
                            var module = BizRegistry.find(
                                BaseModule::class.java,
                                BizIdentity(containerName, bizIdentity.platform, bizIdentity.templateName),
                                true
                            )
                            val productId = productPack.productId
                            var forbidden = false
                            // A container on the sea-style list is always reported with the
                            // product id. It is dropped only when the experiment flag, true by
                            // default here, forbids it.
                            if (UsSeaStyleChecker.enabled && UsSeaStyleChecker.seaStyleContainers.contains(containerName)) {
                                ErrorReporter.report(
                                    ErrorCode.ERR_PDP_US_COTAINER_USE_SEA_STYLE,
                                    IllegalStateException("name $containerName pid $productId"),
                                    null
                                )
                                if (ExperimentManager.getInstance()
                                        .getBooleanValue(31744, "pdp_us_forbidden_sea_style", true, false)
                                ) {
                                    forbidden = true
                                }
                            }
                            if (forbidden) {
                                module = null
                            }
                            if (module != null) {
                                // The node is handed to the module as its config before build
                                // runs.
                                module.config = entry
                            }
                            if (module != null) {
                                val sections = module.build(viewModel, buildParams)
                                if (sections != null) {
                                    // Example: with cards.size 4 and 3 returned sections, the
                                    // range is (4, 6, id). An empty or null result adds no range
                                    // and no cards.
                                    if (sections.isNotEmpty()) {
                                        sectionRanges.add(
                                            SectionRange(cards.size, cards.size + sections.size - 1, entry.id)
                                        )
                                    }
                                    cards.addAll(sections)
                                }
                            }
                            // When no module is registered, or the container was forbidden, the
                            // node yields no card and error 18 is dispatched with the product id
                            // and name.
                            if (module == null) {
                                PdpErrorDispatcher.handler?.onError(
                                    PdpError(18, "pid ${productPack.productId} name $name")
                                )
                            }
                        }
                    }
                }
            }
            // The tracker's list is cleared and refilled in place, on the assumption that it is an
            // ArrayList, rather than being replaced.
            val sectionTracker = viewModel.sectionTracker
            (sectionTracker.nodeIds as ArrayList<String>).clear()
            (sectionTracker.nodeIds as ArrayList<String>).addAll(nodeIds)
            viewModel.sectionTracker.updateRanges(sectionRanges)
            // State receives the identifiers of the Lynx cards built in this pass, skipped nodes
            // excluded.
            viewModel.setState { copy(nativeCardIdentifiers = nativeCardIds) }
            EcPerformanceMonitor.tracker()?.end("goda_glue")
            // The list may be empty when every node was skipped or had no module.
            return cards
        }
        return null
    }

    companion object {
        @JvmStatic
        fun lynxOptConfig(nativeCardIdentifier: String?): LynxOptConfig? {
            if (nativeCardIdentifier == "pdp_product_info") {
                val opt = LynxOptSettings.get().opt
                return LynxOptConfig(opt?.isPreloadEnabled() == true, opt?.isAsyncRenderEnabled() == true)
            }
            return null
        }

        @JvmStatic
        fun buildReviewData(viewModel: PdpViewModel, productPack: ProductPackStruct): JSONObject {
            val loadingStatus: String?
            val reviews: Pair<Any?, Any?>
            // With async loading, the status and reviews come from viewModel.reviewState.
            // Otherwise they come from the pack and the status is fixed to "success".
            if (ReviewAsyncLoad.isEnabled()) {
                loadingStatus = viewModel.reviewState.loadingStatus
                reviews = viewModel.reviewState.let { it.review to it.shopReview }
            } else {
                reviews = productPack.review to productPack.shopReview
                loadingStatus = "success"
            }
            val (review, shopReview) = reviews
            val result = JSONObject()
            // org.json drops the key rather than storing null, so a null status leaves
            // loading_status out.
            result.put("loading_status", loadingStatus)
            // Cached JSON in reviewState is preferred over converting the review object. Each key
            // is added only when its review is present, and the cache is consulted even in the
            // non-async path.
            if (review != null) {
                result.put(
                    "product_detail_review",
                    viewModel.reviewState.cachedJson?.productReview ?: JsonConverter.toJson(review)
                )
            }
            if (shopReview != null) {
                result.put(
                    "shop_review_entry",
                    viewModel.reviewState.cachedJson?.shopReview ?: JsonConverter.toJson(shopReview)
                )
            }
            return result
        }
    }
}
