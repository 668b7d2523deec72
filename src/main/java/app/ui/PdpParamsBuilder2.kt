/*
 * Builds request parameter maps for single and batch product-page calls, and turns the response
 * protocols into product info plus per-section card models. processGodaV2Protocol is the main
 * response path. It flags the first product pack with refresh and batch state, then parses each
 * data entry into parsedModel by its container type, using createGodaV1Card, createLynxCard,
 * createGodaCard or typeClassMap. Finally it copies the shared top-level fields into every pack.
 * typeClassMap is shared mutable state read during that parsing, so it must be set before
 * responses arrive for typed entries to get a model.
 */
package app.ui

import com.bytedance.goda.model.dto.GodaCardData
import com.bytedance.goda.model.dto.GodaCardDataFeature
import com.bytedance.goda.model.dto.GodaContainer
import com.bytedance.goda.model.dto.GodaProtocol
import com.bytedance.goda.v2.model.dto.GodaV2Protocol
import com.bytedance.goda.v2.model.vo.GodaV2RequestParams
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.n
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductInfoPackData
import org.json.JSONObject

object PdpParamsBuilder2 {

    /**
     * Maps a container name to the class its itemData is parsed into. While the map is null or
     * lacks the name, such entries get no typed model and parsedModel is not assigned.
     */
    var typeClassMap: Map<String, Class<*>>? = null

    /**
     * Only the exact string "Lynx" maps to LYNX_AIR. Anything else, including null or "GodaV1",
     * maps to NATIVE, so the result is never null despite the Int? type.
     */
    fun resolveContainerType(containerType: String?): Int? {
        return when (containerType) {
            "Lynx" -> ContainerType2.LYNX_AIR.value
            else -> ContainerType2.NATIVE.value
        }
    }

    fun buildV2RequestParams(
        params: Map<String, Any?>,
        godaV2RequestParams: GodaV2RequestParams?,
    ): MutableMap<String, Any?> {
        // Copies the input so the caller's map is never changed, and LinkedHashMap keeps the
        // original key order.
        val finalParams = LinkedHashMap<String, Any?>(params)
        val productIds = params["product_id"]

        // A list of ids is narrowed to its first element, e.g. product_id = ["11", "22"] becomes
        // "11". A non-list value is left as is, and a null first element keeps the list.
        when (productIds) {
            is List<*> -> {
                ListUtils10.first((productIds as List<Any?>))?.let {
                    finalParams["product_id"] = it
                }
            }
        }

        // template is removed from the outgoing map and replaced by partial_refresh_scenario.
        // "tt_pdp_refresh" selects the SKU-info partial refresh and any other template selects a
        // full refresh. With no template key, neither is sent.
        finalParams.remove("template")?.let { template ->
            val scenario = if (template == "tt_pdp_refresh")
                PartialRefreshScenario.SEA_SKU_INFO_REFRESH.value
            else
                PartialRefreshScenario.FULL.value
            finalParams["partial_refresh_scenario"] = scenario
        }

        godaV2RequestParams?.let {
            finalParams["goda_v2_params"] = it
        }

        return finalParams
    }

    fun buildBatchRequestParams(
        params: Map<String, Any?>,
        godaV2RequestParams: GodaV2RequestParams?,
    ): MutableMap<String, Any?> {
        val finalParams = LinkedHashMap<String, Any?>(params)
        // Batch requests send the id list under product_ids instead. product_id is always removed,
        // and a non-list value is dropped rather than renamed, so "11" alone leaves no id key at
        // all.
        val productIds = finalParams.remove("product_id")

        (productIds as? List<*>)?.let {
            finalParams["product_ids"] = it
        }

        godaV2RequestParams?.let {
            finalParams["goda_v2_params"] = it
        }

        return finalParams
    }

    /**
     * Converts the global product_info_resp map into ProductInfoPackData, and
     * PdpRequestExecutor.fillPackStructs then completes it from the same protocol. The result is
     * null when the protocol, its global section or that entry is absent or not a map.
     */
    fun parseProductInfo(godaProtocol: GodaProtocol?): ProductInfoPackData? {
        var watchProductInfo = (godaProtocol?.global?.get("product_info_resp") as? Map<String, Any?>)
            ?.let { GsonHolder6.fromMap(ProductInfoPackData::class.java, it) }

        (godaProtocol?.global?.get("product_info_resp") as? Map<String, Any?>)?.let {
            val productsJson = JSONObject(it)
            val allProductJSONObjects = mutableListOf<JSONObject>()
            try {
                val productsArray = productsJson.optJSONArray("products")
                if (productsArray != null && productsArray.length() > 0) {
                    val len = productsArray.length()
                    for (i in 0 until len) {
                        val product = productsArray.optJSONObject(i)
                        if (product != null) {
                            allProductJSONObjects.add(product)
                        }
                    }
                }
            } catch (e: Exception) {
                ErrorReporter6.report(ErrorCode4.ERR_PDP_JSON_PARSE, e, null)
            }
        }

        PdpRequestExecutor.fillPackStructs(watchProductInfo, godaProtocol)
        return watchProductInfo

    }

    /**
     * The data model exists only when both dataObj and containerName are given. It always keeps
     * the raw map, and it adds a typed fieldsModel by round-tripping the map through JSON into the
     * class that PdpModuleConfig.componentClasses registers for containerName.
     */
    fun createGodaV1Card(
        dataKey: String, containerName: String?, dataObj: n?,
        containerType: String?, containerTemplate: String?,
    ): CardEntry {
        var container = GodaContainer(
            containerType = resolveContainerType(containerType),
            name = containerName,
            template = containerTemplate,
        )
        val model = if (dataObj != null && containerName != null) {
            try {
                val itemMap = GsonHolder6.toMap(dataObj)
                val fieldsModel = PdpModuleConfig.componentClasses[containerName]?.let { clz ->
                    try {
                        val json = GsonProtectorUtils.toJson(GodaGsonHolder.gson, itemMap)
                        GsonProtectorUtils.fromJson(GodaGsonHolder.gson, json, clz)
                    } catch (e: Exception) {
                        ErrorReporter19.logError("createGodaV1DataModel error: ${e.message}")
                        null
                    }
                }
                GodaCardData(itemMap, fieldsModel, null, null)
            } catch (e: Exception) {
                // If dataObj cannot be turned into a map, the failure is reported and the whole
                // data model is dropped, but the card with its container is still returned.
                ErrorReporter6.report(ErrorCode4.ERR_PDP_JSON_PARSE, e, null)
                null
            }
        } else {
            null
        }
        return CardEntry(
            key = dataKey,
            schema = null,
            pageSections = listOf(),
            data = model,
            container = container,
        )
    }

    /**
     * Lynx cards carry the raw map and no typed model. A null dataObj still gives non-null data
     * whose map is null.
     */
    fun createLynxCard(
        dataKey: String, containerName: String?, dataObj: n?,
        containerIdentifier: String?, containerType: String?, containerTemplate: String?,
    ): CardEntry {
        var container =
            GodaContainer(
                containerType = resolveContainerType(containerType),
                name = containerName,
                template = containerTemplate,
            )
        val itemMap = dataObj?.let { GsonHolder6.toMap(it) }
        // The dynamic container identifier goes into the ninth constructor argument, and every
        // other feature slot stays null.
        val features = GodaCardDataFeature(
            null, null, null, null, null, null, null, null,
            containerIdentifier, null, null, null,
        )
        return CardEntry(
            key = dataKey,
            schema = null,
            pageSections = listOf(),
            data = GodaCardData(itemMap, null, null, features),
            container = container,
        )
    }

    /**
     * Unlike the V1 builder, this one reads the container from the entry's own container field
     * rather than from the protocol's container map, and it deserializes the data field directly
     * into GodaCardData.
     */
    fun createGodaCard(
        dataObj: n?,
        dataKey: String,
    ): CardEntry {
        val container = dataObj?.let {
            it.LJJIIJ("container")?.let { d ->
                try {
                    GsonProvider8.get().fromJson(d, GodaContainer::class.java)
                } catch (e: Exception) {
                    ErrorReporter6.report(ErrorCode4.ERR_PDP_JSON_PARSE, e, null)
                    null
                }
            }
        }
        val fieldsData = dataObj?.let {
            it.LJJIIJ("data")?.let { d ->
                val name = container?.name
                try {
                    GsonProvider8.get().fromJson(d, GodaCardData::class.java)?.also { card ->
                        card.parsedModel = if (card.fields != null && name != null) {
                            val clz = CardModelRegistry.modelClasses[name]
                            if (clz != null) {
                                try {
                                    GsonProtectorUtils.fromJson(
                                        GodaGsonHolder.gson,
                                        GsonProtectorUtils.toJson(GodaGsonHolder.gson, card.fields),
                                        clz
                                    )
                                } catch (e: Exception) {
                                    // A failed typed conversion is dropped without reporting,
                                    // while the card itself is kept.
                                    null
                                }
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    }
                } catch (e: Exception) {
                    // If the data field as a whole fails to parse, the failure is reported and the
                    // card gets null data.
                    ErrorReporter6.report(ErrorCode4.ERR_PDP_JSON_PARSE, e, null)
                    null
                }
            }
        }

        return CardEntry(
            key = dataKey,
            schema = null,
            pageSections = listOf(),
            data = fieldsData,
            container = container,
        )
    }

    fun processGodaV2Protocol(
        godaV2Protocol: GodaV2Protocol?,
        partialRefreshScenario: Int?,
        isBatchDataForGodaV2: Boolean?,
    ): ProductInfoPackData? {

        // Zero marks timing as off, and it is checked again before the elapsed time is recorded.
        val perfStart = if (DebugFlags10.isEnabled()) System.currentTimeMillis() else 0L

        // 1. Extract and patch product info from global
        val productInfo = godaV2Protocol?.global?.productInfo as ProductInfoPackData?
        if (partialRefreshScenario == PartialRefreshScenario.SEA_SKU_INFO_REFRESH.value) {
            // Only the first product pack is flagged. fullResponse is false for the SKU-info
            // partial refresh and true for every other scenario, including a null one.
            productInfo?.productionInfoPack?.let {
                ListUtils10.first(it)?.fullResponse = false
            }
        } else {
            productInfo?.productionInfoPack?.let {
                ListUtils10.first(it)?.fullResponse = true
            }
        }
        // The batch flag is copied as given, so a null argument sets null on the first pack.
        productInfo?.productionInfoPack?.let {
            ListUtils10.first(it)?.isBatchDataForGodaV2 = isBatchDataForGodaV2
        }

        // 2. Route data through container types
        godaV2Protocol?.let { v2 ->
            val container = v2.container
            val data = v2.data
            // Each data entry is resolved by its features.type, which names its container in the
            // protocol's container map. A type with no matching container yields a null container
            // type.
            data?.forEach { (dataKey, v2Data) ->
                val containerName = v2Data.features?.type
                val containerType = container?.get(containerName)?.containerType

                // isV1Container is used only when the feature toggle is off, while the toggled
                // path switches on the container type directly.
                val isV1Container = containerType == "GodaV1"
                if (PdpFeatureToggles.isEnabled()) {
                    // Keys listed in PdpModuleConfig.pageSectionKeys are left untouched on this
                    // path and keep whatever parsedModel they already had.
                    if (dataKey in PdpModuleConfig.pageSectionKeys) {
                    } else {
                        // This local container shadows the protocol's container map for the rest
                        // of the branch.
                        val container = container?.get(containerName)
                        val productId = productInfo?.productionInfoPack?.let { ListUtils10.first(it)?.productId }
                        var handled = false
                        when (container?.containerType) {
                            "Static" -> {
                                // A Static entry counts as handled even when itemData or its class
                                // in typeClassMap is missing. In that case parsedModel is not
                                // assigned and nothing is reported.
                                handled = true
                                v2Data.itemData?.let { data ->
                                    typeClassMap?.get(containerName)?.let { clz ->
                                        v2Data.parsedModel = GsonProtectorUtils.fromJson(
                                            GsonProvider8.get(),
                                            data,
                                            clz
                                        )
                                    }
                                }
                            }

                            "GodaV1" -> {
                                // GodaV1 entries pass "GodaV1" as their type, so
                                // resolveContainerType gives them NATIVE.
                                handled = true
                                v2Data.parsedModel =
                                    createGodaV1Card(
                                        dataKey = dataKey,
                                        containerName = containerName,
                                        dataObj = v2Data.itemData,
                                        containerType = container?.containerType,
                                        containerTemplate = container?.template,
                                    )
                            }

                            "Lynx" -> {
                                // The Lynx identifier comes from the customConfig key
                                // dynamic_container_identifier. The cast accepts only a String or
                                // null, and any other value there throws ClassCastException.
                                handled = true
                                v2Data.parsedModel =
                                    createLynxCard(
                                        dataKey = dataKey,
                                        containerName = containerName,
                                        dataObj = v2Data.itemData,
                                        containerIdentifier = v2Data.features?.customConfig?.get("dynamic_container_identifier") as String?,
                                        containerType = container?.containerType,
                                        containerTemplate = container?.template,
                                    )
                            }

                        }
                        // Any other container type, or none, clears parsedModel and reports the
                        // product id, data key and container type under ERR_GODA_30001.
                        if (!handled) {
                            v2Data.parsedModel = null
                            ErrorReporter6.report(
                                ErrorCode4.ERR_GODA_30001,
                                ContainerErrorInfo(
                                    productId,
                                    dataKey,
                                    container?.containerType
                                ),
                                null
                            )
                        }
                    }
                } else {
                    // With the toggle off, V1 entries are rebuilt by createGodaCard from their own
                    // container and data fields. Myna containers get a placeholder, and everything
                    // else falls back to typeClassMap, with no report for unknown types.
                    if (isV1Container) {
                        v2Data.parsedModel = createGodaCard(
                            dataKey = dataKey,
                            dataObj = v2Data.itemData,
                        )
                    } else {
                        val container = container?.get(containerName)

                        if (container?.containerType == "Myna") {
                            v2Data.parsedModel = MynaPlaceholder()
                        } else {
                            v2Data.itemData?.let { data ->
                                typeClassMap?.get(containerName)?.let { clz ->
                                    v2Data.parsedModel = GsonProtectorUtils.fromJson(
                                        GsonProvider8.get(),
                                        data,
                                        clz
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        // 3. Propagate shared fields of productInfo into each product pack
        val packs = productInfo?.productionInfoPack
        // Shared top-level fields are copied onto every pack so each pack can be used on its own.
        // With two packs, for example, both get the same cartEntry, tabs and protocol reference.
        if (productInfo != null && packs != null && packs.isNotEmpty()) {
            for (struct in packs) {
                struct.cartEntry = productInfo.cartEntry
                struct.hasPayMethod = productInfo.hasPayMethod
                struct.hasShippingAddress = productInfo.hasShippingAddress
                struct.schemaInfo = productInfo.schemaInfo
                struct.productUnavailableInfo = productInfo.productUnavailableInfo
                val dynamicPage = productInfo.dynamicPage
                struct.bricks = dynamicPage?.bricks
                struct.tabs = dynamicPage?.tabs
                struct.favorite = productInfo.favorite
                struct.aiAssistant = productInfo.aiAssistant
                struct.helpCenterSchemaUrl = productInfo.helpCenterSchemaUrl
                struct.productRecommendContext = productInfo.recommendationContext
                // Clearing the protocol's global productInfo does not affect later iterations,
                // because they read from the local productInfo reference taken at the start.
                if (GodaV2ProductInfoSetting.releaseGlobalProductInfo.value) {
                    godaV2Protocol?.global?.productInfo = null
                }
                struct.godaV2Protocol = godaV2Protocol
            }
        }

        // The elapsed parse time is appended to the current list-body timing record only when one
        // exists.
        if (DebugFlags10.isEnabled() && perfStart != 0L) {
            val elapsed = System.currentTimeMillis() - perfStart
            ListBodyTimings.current?.parseCosts?.let {
                (it as ArrayList<Long>).add(elapsed)
            }
        }

        // This is the same object read from the protocol, even when the protocol's own reference
        // to it has been cleared.
        return productInfo
    }
}
