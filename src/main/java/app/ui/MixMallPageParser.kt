/*
 * Turns a mixed-mall backend page, given as a DTO, a JSON string or a Gson tree, into view data
 * made of a header section, a body list of sections, and optional layer and runtime items.
 * parseResponse and parseChunkResponse are the entry points. Each stores the request in context
 * and the decoded DTO in page, then calls parsePage. parsePage fans out to parseSection and
 * parseList, and both funnel every raw item through createItemVo. createItemVo reads
 * page.itemsInfo to choose a factory, so those two fields must be set before any parsing. The
 * entry points are synchronized because parsing goes through that shared state.
 */
package app.ui

import android.os.SystemClock
import android.text.TextUtils
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.n
import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.item.ECMixMallItemDTO
import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.list.ECMixMallListDTO
import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.page.ECMixMallPageDTO
import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.section.ECMixMallSectionDTO
import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.tab.ECMixMallMultiTabDTO
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import org.json.JSONException
import org.json.JSONObject

class MixMallPageParser(handlerMap: Map<String, ViewObjectFactory<Any, MixMallItem>>) {

    /**
     * Factories keyed by item type. They are used for "native" items and for items whose container
     * type is unset.
     */
    @JvmField
    val handlers: MutableMap<String, ViewObjectFactory<Any, MixMallItem>> = LinkedHashMap()

    /**
     * Request of the parse in progress. createItemVo and parseList read its trigger, and the error
     * reports receive it.
     */
    @JvmField
    var context: MixMallRequest? = null

    /**
     * DTO of the page being parsed. createItemVo looks up item configuration in its itemsInfo,
     * keyed by item type.
     */
    @JvmField
    var page: ECMixMallPageDTO? = null

    @JvmField
    val lynxFactory = LynxItemFactory()

    @JvmField
    val gecCardHandler = RecommendProductCardFactory()

    init {
        handlers["feed_tab_bar"] = FeedTabBarFactory()
        handlers["feed_tab_content"] = FeedTabContentFactory()
        // Added after the two built-in factories, so a handlerMap entry for "feed_tab_bar" or
        // "feed_tab_content" replaces the built-in one.
        handlers.putAll(handlerMap)
    }

    @Suppress("UNCHECKED_CAST")
    fun createItemVo(raw: ECMixMallItemDTO): MixMallItem? {
        var handler: ViewObjectFactory<Any, MixMallItem>? = null
        // set by backend
        val containerType = page?.itemsInfo?.get(raw.type)?.containerType
        // A container type not matched below leaves handler null, so the item is reported as
        // CONFLICT_TYPE and dropped.
        when (containerType) {
            "native" -> {
                handler = handlers[raw.type]
            }
            "lynx" -> {
                handler = lynxFactory as ViewObjectFactory<Any, MixMallItem>
            }
            "gec_card" -> {
                handler = gecCardHandler as ViewObjectFactory<Any, MixMallItem>
            }
            // unset by backend
            null -> {
                handler = handlers[raw.type]

                // lynx item
                val hasLynx: Boolean = page?.itemsInfo?.get(raw.type)?.lynx != null

                // gec card item
                val hasGecCard: Boolean = page?.itemsInfo?.get(raw.type)?.gecCard != null

                // Counts how many sources claim this type: a registered factory, a lynx config and
                // a gec card config. For example, a factory for "banner" plus a lynx config gives
                // a count of 2, so the handler ends up null; a lynx config alone gives a count of
                // 1 and selects lynxFactory.
                val count = (if (null != handler) 1 else 0) +
                    (if (hasLynx) 1 else 0) +
                    (if (hasGecCard) 1 else 0)

                if (hasLynx) {
                    handler = lynxFactory as ViewObjectFactory<Any, MixMallItem>
                }
                if (hasGecCard) {
                    handler = gecCardHandler as ViewObjectFactory<Any, MixMallItem>
                }
                // exactly one source may claim the item
                if (count != 1) {
                    handler = null
                }
            }
        }

        if (handler != null) {
            val vo: MixMallItem
            val data: Any?
            val type: Class<*>? = handler.valueClass
            // If valueClass is null, create receives null data. Otherwise the payload is decoded
            // into valueClass with ECMixMallItemDTO.gsonParser, and a missing payload also gives
            // null.
            data = if (type != null) {
                // multi-tab items carry their data in a dedicated field
                if (type == ECMixMallMultiTabDTO::class.java && raw.multiTab != null) {
                    raw.multiTab
                } else {
                    val node = raw.data
                    if (node == null) null else GsonProtectorUtils.fromJson(ECMixMallItemDTO.gsonParser, node, type)
                }
            } else null
            // When the factory returns null, the item is dropped with no error report.
            vo = handler.create(data, this) ?: return null
            // set basic field
            if (raw.id.isNullOrBlank()) {
                BffReporter.reportItemError(CardError.INVALID_ITEM_ID, raw.type, context)
            }
            // A null id falls back to a fixed placeholder; a blank id is kept as it is. Both cases
            // were reported just above.
            vo.itemId = raw.id ?: "default_item_id"
            raw.style?.normalize()
            vo.itemName = raw.type
            vo.onlyOne = raw.isOnlyOne
            vo.rowSpan = raw.ignoreIndexInList
            val attachments = vo.attachments
            val from = context?.trigger
            if (from != null) {
                attachments["from"] = from
            }
            val logId = page?.globalContextData?.get("log_id")
            if (logId != null) {
                attachments["log_id"] = logId
            }
            raw.itemData?.let { attachments.putAll(it) }
            vo.itemInfo = page?.itemsInfo?.get(raw.type)
            vo.schemaDataItems = raw.schemaData

            vo.itemState.trackData = raw.trackData

            // disable track events of items restored from the prefetch cache
            if (PrefetchTrackSetting.disableTrack.value && context?.trigger == "prefetch_cache") {
                // Every event in the appLog and ad maps is switched off, so items restored from
                // the prefetch cache do not send tracking when the setting is on.
                vo.itemState.trackData?.run {
                    sequenceOf(appLog, ad).forEach {
                        it?.values?.forEach { event ->
                            event.eventList?.forEach { e ->
                                e.trackState.enabled = false
                            }
                        }
                    }
                }
            }

            vo.itemState.apply {
                impressionData = raw.impressionData
                impressionDataV2 = raw.impressionDataV2
                exposureList = raw.exposureData
                playList = raw.exposureDataV2
                extraList = raw.exposedData
            }

            // Only the exact value 1 marks the item as blocking render.
            vo.renderBlocking = raw.loadRequired == 1

            vo.extraJson = raw.webcastLruCacheList
            vo.extraMaps = raw.storageItemList

            // trigger callback
            handler.onCreated(vo)

            return vo
        } else {
            // A blank type is reported as an invalid type. Any other unresolved item, such as one
            // with zero or several claiming sources, is reported as a conflict.
            if (raw.type.isNullOrBlank()) {
                BffReporter.reportItemError(CardError.INVALID_ITEM_TYPE, raw.type, context)
            } else {
                BffReporter.reportItemError(CardError.CONFLICT_TYPE, raw.type, context)
            }
            return null
        }
    }

    fun parseList(raw: ECMixMallListDTO?): PageDetails {
        // A null list is an error here, not an empty result. The exception is caught by
        // runCatching in the response methods.
        if (raw == null) throw MixMallArgumentException()
        val details = PageDetails()
        val style = raw.style
        style?.normalize()
        details.style = style
        // Sections that parseSection rejects because they are null or have no id are left out
        // without failing the list.
        val list = raw.sections?.map { section ->
            parseSection(section)
        }?.filterNotNull() ?: emptyList()
        val allItems = ArrayList<MixMallItem>()
        list.forEach { section ->
            section.items.forEach {
                // Links each item's play stats back to this PageDetails and to the item itself.
                // Items from the prefetch cache are also flagged with "1".
                it.itemState.playStats.let { item ->
                    item.page = details
                    item.item = it
                    if (context?.trigger == "prefetch_cache") {
                        it.itemState.playStats.flag = "1"
                    }
                }
            }
            allItems.addAll(section.items)
        }
        // items holds every section's items flattened in section order, while sections keeps the
        // grouping.
        return details.apply {
            items = allItems
            id = raw.id
            sticky = raw.hasMore
            selectedIndex = raw.cursor
            title = raw.sessionId
            extraJson = raw.impressionInfo
            sections = list
        }
    }

    fun parseSection(raw: ECMixMallSectionDTO?): CardSection? {
        // A section without an id is dropped as a whole, together with all of its items.
        if (raw == null || raw.id == null) {
            PerfLogger.logFailure()
            return null
        }
        return CardSection().apply {
            id = raw.id
            style = raw.style?.also { it.normalize() }
            padStyles = raw.padStyles
            // Items that createItemVo rejects are skipped. Each kept item takes the section id as
            // itemType, the column count as viewType (1 if unset), and is sticky when the section
            // layout equals the STICKY code.
            items = (raw.items?.copy()?.mapNotNull {
                createItemVo(it)?.apply {
                    itemType = raw.id
                    styleDto = raw.style
                    viewType = raw.style?.column ?: 1
                    isSticky = raw.style?.layout == SectionLayout.STICKY.code
                }
            } ?: arrayListOf())
        }
    }

    /**
     * Needs this.page to hold raw, because createItemVo resolves item configuration through page
     * rather than through raw.
     */
    fun parsePage(raw: ECMixMallPageDTO, type: LoadType?) =
        MixPageData().apply {
            title = raw.service
            val style = raw.style
            style?.normalize()
            this.style = style
            this.header = parseSection(raw.header)
            this.body = parseList(raw.body)

            // The layer item is kept only if its factory produced a LynxItemViewObject; any other
            // result is discarded as null.
            this.pendingState = raw.layer?.item?.let { layerItem ->
                createItemVo(layerItem) as? LynxItemViewObject
            }

            this.cachedState = raw.runtime?.item?.let { runtimeItem ->
                createItemVo(runtimeItem) as? LynxItemViewObject
            }
            this.itemsInfo = raw.itemsInfo
            this.extraJson = getABValues(raw.abParams)
            this.extraParams = raw.globalContextData
            this.trackParams = raw.bcmPageParams
            this.sectionIds = raw.preloadImages
            this.sourceTag = raw.chunkName
            // On refresh, missing pieces are only reported and the page is still returned. These
            // are a header item named "header", a "feed_tab_content" item of type
            // TabContentViewObject, and a selected index below the tab count.
            when (type) {
                LoadType.REFRESH -> {
                    val header = this.header?.items
                        ?.firstOrNull { it.itemName == "header" }

                    if (header == null) {
                        BffReporter.reportMergeError(MergeKind.MISSING_HEADER, context)
                    }

                    val tabBar = this.body?.items
                        ?.firstOrNull { it.itemName == "feed_tab_content" }

                    if (tabBar is TabContentViewObject) {
                        if (tabBar.selectedIndex >= tabBar.tabItems.size) {
                            BffReporter.reportMergeError(MergeKind.TAB_INDEX_OUT_OF_RANGE, context)
                        }
                    } else {
                        BffReporter.reportMergeError(MergeKind.MISSING_FEED_TAB, context)
                    }
                }

                else -> {}
            }
        }

    @Synchronized
    fun parseResponse(
        raw: Any?,
        response: Response<n>?,
        req: MixMallRequest?,
        type: LoadType?
    ): FetchResult {
        // The return inside runCatching exits parseResponse directly, because runCatching is
        // inline. Any other path ends in PageError with the message set below.
        var message = ""
        if (raw != null) {
            runCatching {
                context = req
                val rawPageDto = raw.toPageDto()
                page = rawPageDto
                if (rawPageDto != null) {
                    val pageData = parsePage(rawPageDto, type)
                    if (applicationDependencyService().isDebug()) {
                        PerfLogger.apply {
                            pageData.dumpString().checkLocalTest()
                        }
                    }
                    // A page counts as a success only when its body has at least one item. A page
                    // with a header but an empty body yields "empty list".
                    if (pageData.body?.items?.isNotEmpty() == true) {
                        return PageResponse(pageData, response, this.page)
                    }
                }
                message = "empty list"
            }.onFailure {
                // Exceptions from decoding, parsing or the service lookup end up here. An
                // exception without a message gives an empty message.
                message = it.message ?: ""
                PerfLogger.logFailure()
                MallErrorReporter.reportError(
                    t = it, CropStage.DTO_TRANSFORM,
                    "EcMixMallDTOTransform:parsePage:$message",
                    payload = null
                )
            }
        } else {
            message = "bff empty"
        }
        return PageError(message, null)
    }

    @Synchronized
    fun parseChunkResponse(
        response: MixMallPageResponse<ECMixMallPageDTO>?,
        req: MixMallRequest?,
        type: LoadType?,
        chunkType: ChunkType?
    ): FetchResult {
        var message = ""
        // Same flow as parseResponse, except the result carries chunkType and the error message is
        // prefixed with "chunk response data error: ".
        if (response?.data != null) {
            runCatching {
                context = req
                val rawPageDto = response.data.toPageDto()
                page = rawPageDto
                if (rawPageDto != null) {
                    val pageData = parsePage(rawPageDto, type)
                    if (applicationDependencyService().isDebug()) {
                        PerfLogger.apply {
                            pageData.dumpString().checkLocalTest()
                        }
                    }
                    if (pageData.body?.items?.isNotEmpty() == true) {
                        return PageSuccess(pageData, response, this.page, chunkType)
                    }
                }
                message = "parse list empty"
            }.onFailure {
                message = it.message ?: ""
                PerfLogger.logFailure()
                MallErrorReporter.reportError(
                    t = it, CropStage.DTO_TRANSFORM,
                    "EcMixMallDTOTransform:parsePage:$message",
                    payload = null
                )
            }
        } else {
            message = "parse bff empty"
        }
        return PageError("chunk response data error: $message", chunkType)
    }

    /**
     * Resolves the dependency service through the plugin factory when MonsterPluginConfig is
     * enabled, timing the lookup and reporting its success. Otherwise it asks HostServiceManager.
     * A null service makes the final cast throw.
     */
    private fun applicationDependencyService(): IApplicationDependencyService {
        val service: IECommerceHostService?
        if (MonsterPluginConfig.isEnabled()) {
            HostServiceManager.Companion.get()
            val startTime = SystemClock.elapsedRealtime()
            service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
            ServiceLoadReporter.report(
                startTime,
                1,
                IApplicationDependencyService::class.java.name,
                service?.javaClass?.name,
                service != null
            )
        } else {
            HostServiceManager.Companion.get()
            service = HostServiceManager.instance.getService(IApplicationDependencyService::class.java)
        }
        return service as IApplicationDependencyService
    }

    /**
     * Maps each listed key to its boolean config value, defaulting to false, then serializes the
     * map and re-reads it as a JSONObject. A null key list, or a JSONException, gives null.
     */
    private fun getABValues(abKeys: List<String>?): JSONObject? {
        return abKeys?.let {
            val values = HashMap<String, Any?>()
            for (key in it) {
                values[key] = ConfigManager.get().getBooleanValue(key, false)
            }
            try {
                JSONObject(
                    JsonParser2.toJson(
                        mapped = values
                    )
                )
            } catch (e: JSONException) {
                PerfLogger.logFailure()
                null
            }
        }
    }

    companion object {

        @JvmStatic
        fun Any?.toPageDto(): ECMixMallPageDTO? {
            // A DTO is returned as it is, an empty string gives null, and a non-empty string or an
            // n tree is decoded with ECMixMallItemDTO.gsonParser. Any other input gives null.
            return when (this) {
                is ECMixMallPageDTO -> this
                is String ->
                    if (!TextUtils.isEmpty(this)) {
                        GsonProtectorUtils.fromJson(
                            ECMixMallItemDTO.gsonParser,
                            this,
                            ECMixMallPageDTO::class.java
                        )
                    } else {
                        null
                    }
                is n -> GsonProtectorUtils.fromJson(
                    ECMixMallItemDTO.gsonParser,
                    this,
                    ECMixMallPageDTO::class.java
                )

                else -> null
            }
        }
    }
}
