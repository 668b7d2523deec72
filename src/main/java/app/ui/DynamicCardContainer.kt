/*
 * Renders a chat message's dynamic card in a SparkView placed inside the container frame, or shows
 * a fallback UI when the card cannot be rendered. bind first calls getLynxData, which stores
 * message, template, dynamicInfo and the decoded schema as shared state and fills the data map. It
 * then creates the view once, and later either reloads it with a new schema or only pushes new
 * data through updateSparkData. showFallbackUi, onRetry and the window callbacks read the state
 * that the last bind stored. Companion helpers reset the view to wrap content and report load
 * durations.
 */
package app.ui

import android.content.MutableContextWrapper
import android.view.ViewGroup
import com.bytedance.hybrid.spark.SparkContext
import com.zenlafen.tasm.TemplateData
import com.ss.android.ugc.aweme.dynamic.card.data.CardInfo
import com.ss.android.ugc.aweme.dynamic.card.data.DynamicClientData
import com.ss.android.ugc.aweme.dynamic.card.data.MessageInfo
import com.ss.android.ugc.aweme.im.message.template.card.DynamicCardTemplate
import com.ss.android.ugc.aweme.im.message.template.card.dynamic.DynamicInfoComponent
import com.ss.android.ugc.aweme.im.message.template.component.IconTypeComponent
import com.ss.android.ugc.aweme.im.messagelist.protocols.DynamicCardReusedUISlot
import com.ss.android.ugc.aweme.im.messagelist.protocols.IMDynamicCardFrame
import com.ss.android.ugc.tiktok.lite.R
import java.net.URLDecoder
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.roundToInt
import org.json.JSONObject

class DynamicCardContainer(
    val container: IMDynamicCardFrame,
    val kitCallback: DynamicCardReusedUISlot,
    val cardConfig: DynamicCardContext,
    val dataProvider: DynamicCardReusedUISlot,
    val schemaSource: SchemaSource,
) : DynamicCardHolder {

    /**
     * Reset at the start of every bind; after a kit bind it is true only when an existing view was
     * reused rather than created.
     */
    var needsReload = false
    var message: ChatMessage4? = null
    var sparkView: SparkView? = null
    var dynamicInfo: DynamicInfoComponent? = null
    /**
     * Holds the URL-decoded schema, or an empty string before the first bind; it is compared with
     * the view's context to decide whether a reload is needed.
     */
    var schema: String = ""
    var loadStartTime: Long = -1L

    /**
     * Handed to every SparkContext this container creates, but only when the ConfigPlayer value is
     * 1.
     */
    val shortLinkUrlCache = ConcurrentHashMap<String, String>()

    /**
     * Kept as a single instance so bind can remove it before adding it, which means repeated binds
     * never register it twice.
     */
    val windowFocusListener = WindowFocusRelayoutListener(this)

    override fun recycle() {
        // The reference is kept after recycling, so a later bind reuses this object instead of
        // creating a new view.
        sparkView?.recycle(true)
    }

    override fun isSparkReady(): Boolean = sparkView?.isAttached == true

    override fun isNeedsReload(): Boolean = needsReload

    /**
     * The kit path runs only when the fallback icon type is DEFAULT and dynamicInfo is set. Every
     * other case, including a malformed schema, ends in showFallbackUi.
     */
    override fun bind(chatMessage: ChatMessage4, template: DynamicCardTemplate?) {
        needsReload = false
        val lynxData = LinkedHashMap<String, Any>()
        // URLDecoder.decode throws IllegalArgumentException for malformed percent escapes such as
        // "%zz". By then getLynxData has already stored the new message and template, so the
        // fallback UI uses them.
        try {
            getLynxData(chatMessage, template, lynxData)
        } catch (e: IllegalArgumentException) {
            Log.log("onBind(${sparkView?.hashCode() ?: 0}, ${chatMessage.uuid}) bad schema t=${e.message}")
            showFallbackUi()
            return
        }

        Log.log("onBind(${sparkView?.hashCode() ?: 0}, ${message?.uuid}) schema=$schema")

        if (template != null) {
            // A template with no fallbackInfo, no image component or no icon type counts as
            // DEFAULT and still takes the kit path.
            val iconType = template.fallbackInfo?.imageComponent?.iconType ?: IconTypeComponent.DEFAULT
            if (iconType == IconTypeComponent.DEFAULT && dynamicInfo != null) {
                val created: Boolean
                if (sparkView != null) {
                    created = false
                } else {
                    val context = SparkContext()
                    val deferred = schema
                    val msgUuid = message?.uuid

                    // The box is created empty so the timing listener can hold it before its
                    // contents exist. reportLoadDuration adds these entries to the load event, and
                    // is_cached is always "0" here.
                    val sizeRef = ValueBox<Map<String, String>?>()
                    val eventClient = LynxViewEventClient3(this, msgUuid)
                    val timingListener = LoadTimingListener(this, msgUuid, sizeRef)
                    val initParamHandler = KitInitParamHandler(eventClient, this, msgUuid, lynxData)
                    val loadingView = NoOpSparkViewA()

                    sizeRef.element = mapOf(
                        Pair("card_template", dynamicInfo?.cardTemplate.orEmpty()),
                        Pair("card_key", dynamicInfo?.cardKey.orEmpty()),
                        Pair("lynx_scene", message?.scene.orEmpty()),
                        Pair("is_cached", "0"),
                    )

                    context.LJJLIIIJL(deferred)
                    context.LJJJJLI(initParamHandler)
                    context.LJJJJLL(timingListener)
                    context.LJJLIIIJJI(loadingView)

                    // The config value must be a Number; any other type throws ClassCastException
                    // at this cast.
                    if ((ConfigPlayer.lazyValue.value as Number).toInt() == 1) {
                        context.shortLinkUrlCacheMap = shortLinkUrlCache
                    }

                    val createdView = SparkLauncher2(MutableContextWrapper(container.context), context).create(false)
                    sparkView = createdView
                    // Index 0 makes the view the first child, so later children draw over it.
                    container.addView(createdView, DEFAULT_INDEX)
                    created = true
                }
                // Example: a freshly created view sets this to false and a reused view sets it to
                // true.
                needsReload = !created
                sparkView?.let { ViewVisibilityHelper.show(it) }
                kitCallback.hideFallbackUi()
                // Wrap-content size is reported first; the computed size is applied to the view
                // below.
                kitCallback.onSizeChanged(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

                // An existing view is reused only if it already loaded the current schema
                val sparkContext = sparkView?.sparkContext
                // With the config flag at 1, a schema the context's LJJJIL check accepts also
                // counts as the same schema; otherwise the strings must be exactly equal.
                val sameSchema = if ((ConfigPlayer.lazyValue.value as Number).toInt() == 1) {
                    sparkContext?.LJIJ() == schema ||
                        (sparkContext != null && sparkContext.LJJJIL(sparkContext.LJIJ(), schema))
                } else {
                    sparkContext?.LJIJ() == schema
                }
                val spark = sparkView
                // A reload is needed unless a view exists, is attached and already holds the same
                // schema.
                val reload = !(spark != null && spark.isAttached && sameSchema)

                // A new view always enters this block, while a reused view enters only when it
                // needs a reload. Example: a reused, attached view with an unchanged schema skips
                // straight to updateSparkData.
                if (!needsReload || reload) {
                    sparkView?.viewTreeObserver?.let { observer ->
                        observer.removeOnWindowFocusChangeListener(windowFocusListener)
                        observer.addOnWindowFocusChangeListener(windowFocusListener)
                    }

                    // These are the dp defaults converted to pixels and rounded; each is null when
                    // dynamicInfo has no default.
                    val defaultWidth = dynamicInfo?.defaultWidth?.let { DimensionUtils.dpToPx(it).roundToInt() }
                    val defaultHeight = dynamicInfo?.defaultHeight?.let { DimensionUtils.dpToPx(it).roundToInt() }
                    val (width, height) = FallbackUiUtils.computeSize(
                        message, dynamicInfo,
                        dynamicInfo?.defaultWidth?.let { DimensionUtils.dpToPx(it).roundToInt() },
                        dynamicInfo?.defaultHeight?.let { DimensionUtils.dpToPx(it).roundToInt() },
                    )

                    // The computed width and height are written into the view's current layout
                    // params and then applied.
                    sparkView?.let { ViewUtils.applyLayoutParams(it, it.layoutParams?.apply {
                        this.width = width
                        this.height = height
                    }) }

                    Log.log("setContainerSize(${sparkView?.hashCode() ?: DEFAULT_INDEX}, ${message?.uuid}) width=$width height=$height defaultWidth=$defaultWidth defaultHeight=$defaultHeight")

                    if (reload) {
                        Log.log("onBind(${sparkView?.hashCode()}, ${message?.uuid}) reload")
                        // The reload carries the data itself, so the tag is stored and the method
                        // returns early without calling updateSparkData. A later bind with an
                        // equal map then only triggers onShow.
                        sparkView?.reload(schema, TemplateData.LJI(lynxData))
                        sparkView?.setTag(R.id.pi, lynxData)
                        return
                    }
                }

                // Reached by a reused view that needs no reload, or by a view that passed the
                // block above without reloading.
                updateSparkData(lynxData)
                return
            }
        }

        // Reached when the template is null, the icon type is not DEFAULT, or dynamicInfo is null.
        Log.log("onBind(${sparkView?.hashCode() ?: DEFAULT_INDEX}, ${message?.uuid}) fallbackInfo=$${template?.fallbackInfo} curDynamicInfo=$dynamicInfo")
        showFallbackUi()
    }

    override fun onUnbind() {}

    /**
     * Rebuilds the data from the last bound message and template and pushes it to the current
     * view. It does nothing if either is unset, and returns silently on a malformed schema.
     */
    override fun onRetry() {
        message?.let { msg ->
            template?.let { tpl ->
                val lynxData = LinkedHashMap<String, Any>()
                try {
                    getLynxData(msg, tpl, lynxData)
                } catch (e: IllegalArgumentException) {
                    return
                }
                updateSparkData(lynxData)
            }
        }
    }

    /**
     * State is written before the schema is decoded, so a decode failure still leaves message,
     * template and dynamicInfo pointing at this message.
     */
    fun getLynxData(chatMessage: ChatMessage4, template: DynamicCardTemplate?, lynxData: MutableMap<String, Any>) {
        message = chatMessage
        this.template = template
        dynamicInfo = template?.dynamicInfo

        // A forced schema from schemaSource wins. With neither a forced schema nor dynamicInfo,
        // the schema becomes an empty string.
        val resolvedSchema = schemaSource.forceSchema ?: dynamicInfo?.schema.orEmpty()
        schema = URLDecoder.decode(resolvedSchema, "UTF-8")

        val extraData = LinkedHashMap<String, Any>()
        val accountService = ServiceLocator15.instance.getAccountService2()
        val curUserId = accountService.curUserId
        val globalProps = dataProvider.getGlobalProps()
        val msgId = chatMessage.msgId.toString()
        val msgUuid = chatMessage.uuid
        val sender = chatMessage.sender.toString()
        // If the sender is the current user, the receiver is the guest; otherwise it is the
        // current user. A null answer from isCurrentUser counts as not the current user.
        val actualReceiver = if (accountService.isCurrentUser(chatMessage.sender.toString()) == true) {
            cardConfig.guestUserId
        } else {
            curUserId
        }
        val isMine = accountService.isCurrentUser(chatMessage.sender.toString()) == true
        val isSelfSend = !ImServiceHolder.getImService(ImMessageRepository.HOLDER).markRead(chatMessage, false)
        val templateStr = chatMessage.persistentExtra?.base64()

        val messageInfo = MessageInfo(msgId, msgUuid, sender, actualReceiver, if (isMine) 1 else 0, isSelfSend, templateStr)
        val dynamicInfoSnapshot = dynamicInfo
        // cardInfo is null when the template carries no dynamicInfo.
        val cardInfo = dynamicInfoSnapshot?.let {
            CardInfo(it.cardKey, it.cardTemplate, it.businessType, it.businessId, chatMessage.scene, it.defaultWidth, it.defaultHeight, it.bizParams)
        }
        val commonData = dataProvider.getCommonData().let { helper ->
            ParamsBuilder6<String, Any>().let { builder ->
                builder.putAll(helper)
                builder.build()
            }
        }
        val localMsgData = dataProvider.getTemplateData()
        // Falls back to the MessageNormal value when no location type is given.
        val uiLayoutType = dynamicInfoSnapshot?.uiLocationType?.value ?: DynamicLocationType.MessageNormal.value
        val emptyMap = emptyMap<String, Any>()
        val clientData = DynamicClientData(globalProps, messageInfo, uiLayoutType, cardInfo, commonData, false, emptyMap, localMsgData)

        // A serialization failure stores an empty string instead of throwing.
        val serialized = runCatching { GsonHolder13.holder.serialize(clientData) }.getOrNull()
        extraData.put("__client_data", serialized ?: "")

        val serverData = dynamicInfoSnapshot?.rawData ?: ""
        extraData.put("__server_data", serverData)

        // A failure anywhere in this block is logged. Keys added before the failure stay, later
        // ones are skipped, and both __client_data and __server_data are always present.
        runCatching {
            val dbJson = JSONObject()
            chatMessage.localExt?.let { ext ->
                val filtered = ext.filter { (key, _) -> key != null && key.startsWith("fe_local_data_") }
                filtered.forEach { (key, value) -> dbJson.put(key.replace("fe_local_data_", ""), value) }
            }
            extraData.put("__client_db_extra_data", ViewUtils.toJsonString(dbJson))

            val ramJson = JSONObject()
            LocalMsgDataCache.getRamData(chatMessage.uuid).forEach { (key, value) ->
                ramJson.put(key, value)
            }
            extraData.put("__client_ram_data", ViewUtils.toJsonString(ramJson))

            // The streaming entry is looked up by the config's streamingKey and then by message
            // uuid. __preserve_data is added only when an entry exists.
            val cache = CardCacheRegistry.cache[cardConfig.streamingKey]
            cache?.entries?.get(chatMessage.uuid)?.data?.let { streamingData ->
                extraData.put("__preserve_data", streamingData)
            }

            Log.log("getLynxData in container try to get streaming_data, curMsgUuid = ${chatMessage.uuid}")
            // Business data is added last, so its keys overwrite any same-named keys above.
            extraData.putAll(dataProvider.getBusinessData())
        }.onFailure { error ->
            Log.log("getLynxData(${sparkView?.hashCode()}, ${chatMessage.uuid}) t=${error.message}")
        }

        // Entries are added to the caller's map, and keys already in it are overwritten.
        lynxData.putAll(extraData)
    }

    /**
     * Maps the fallback icon to a UI type, with NONE for anything other than LOADING or
     * MODERATION. The view is hidden but kept, and the size computed from the card defaults is
     * reported.
     */
    fun showFallbackUi() {
        val iconType = template?.fallbackInfo?.imageComponent?.iconType
        val uiType = when (iconType) {
            IconTypeComponent.LOADING -> FallbackUiType.LOADING
            IconTypeComponent.MODERATION -> FallbackUiType.MODERATION
            else -> FallbackUiType.NONE
        }

        sparkView?.let { ViewVisibilityHelper.hide(it) }

        val width = dynamicInfo?.defaultWidth?.let { DimensionUtils.dpToPx(it).roundToInt() }
        val height = dynamicInfo?.defaultHeight?.let { DimensionUtils.dpToPx(it).roundToInt() }
        val (fw, fh) = FallbackUiUtils.computeSize(message, dynamicInfo, width, height)

        Log.log("showFallbackUI(${sparkView?.hashCode() ?: DEFAULT_INDEX}, ${message?.uuid}) fallbackUiType=$uiType")
        kitCallback.onEvent(uiType)
        kitCallback.onSizeChanged(fw, fh)
    }

    /**
     * Does nothing for a null view, a view with zero width or height, or a container with no
     * message yet. Otherwise it re-inserts the message when the width or height check reports a
     * change.
     */
    fun updateCachedSize(spark: SparkView?) {
        if (spark == null) return

        val actualWidth = spark.width
        val actualHeight = spark.height
        // A zero dimension means no size has been measured yet, so nothing is compared.
        if (actualWidth == 0 || actualHeight == 0) return

        val msg = message ?: return

        val widthChanged = FallbackUiUtils.checkWidth(msg, actualWidth)
        val heightChanged = FallbackUiUtils.checkHeight(msg, actualHeight)

        if (heightChanged || widthChanged) {
            Log.log("onMeasureUpdate(${spark.hashCode()}, ${msg.uuid}) width=$actualWidth height=$actualHeight")

            val imService = ImServiceHolder.getImService(ImMessageRepository.HOLDER)
            val reason = CardUpdateEvent("DynamicCardKitView update cached width/height")
            // The message is written back through insertMessages as a one-element list.
            imService.insertMessages(reason, Collections.singletonList(msg), false)
        }
    }

    /**
     * Compares the new data with the map stored in the view's tag. Example: rebinding with an
     * equal map calls only onShow, while a different map sends the data and replaces the tag.
     */
    fun updateSparkData(data: Map<String, Any>) {
        val currentData = sparkView?.getTag(R.id.pi) as? Map<*, *>
        val needsFullUpdate = data != currentData

        if (needsFullUpdate) {
            Log.log("updateSparkViewData updateData(${sparkView?.hashCode()}, ${message?.uuid})")
            sparkView?.kitView?.updateData(data)
            sparkView?.setTag(R.id.pi, data)
        } else {
            Log.log("updateSparkViewData onShow(${sparkView?.hashCode()}, ${message?.uuid})")
            sparkView?.kitView?.onShow()
        }
    }

    override fun onAttachedToWindow() {
        val uuid = message?.uuid
        if (uuid != null) {
            // isFirstShow is whatever add on cardConfig.shownUuids returns for this uuid; nothing
            // is sent while no message is bound.
            val isFirstShow = cardConfig.shownUuids.add(uuid)
            Log.log("onAttachedToWindow((${sparkView?.hashCode()}, $uuid)) isFirstShow=$isFirstShow")

            val payload = JSONObject().apply {
                put("event", "show")
                put("is_first_show", isFirstShow)
            }
            sparkView?.kitView?.sendEvent("dm_page_scroll", payload)
        }
    }

    /**
     * The hide event is sent whether or not a message is bound.
     */
    override fun onDetachedFromWindow() {
        val payload = JSONObject().apply {
            put("event", "hide")
        }
        sparkView?.kitView?.sendEvent("dm_page_scroll", payload)
    }

    override fun onShow2() {
        Log.log("sendEventByJSON eventName = dm_msg_card_click_event uuid = ${message?.uuid} this = ${this.hashCode()} params = null")
        // This event goes to sparkView itself, not to its kitView, and carries null params.
        sparkView?.sendEvent("dm_msg_card_click_event", null)
    }

    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun resetWrapContent(sparkView: SparkView?, msgUuid: String?) {
            // Only attached views are changed. The params are rewritten when either dimension is
            // not WRAP_CONTENT, and null params are skipped.
            if (sparkView != null && sparkView.isAttached) {
                val lp = sparkView.layoutParams
                if (lp?.width != ViewGroup.LayoutParams.WRAP_CONTENT || lp?.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                    Log.log("changeSparkViewWrapContent(${sparkView.hashCode()}, $msgUuid)")
                    sparkView.layoutParams?.let { params ->
                        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        ViewUtils.applyLayoutParams(sparkView, params)
                    }
                }
            }
        }

        /**
         * A null errorCode is reported as the string "null". Entries in loadParams are added last
         * and override any same-named keys.
         */
        @JvmStatic
        fun reportLoadDuration(
            cardContainer: DynamicCardContainer, msgUuid: String?, loadParams: ValueBox<Map<String, String>?>,
            duration: Long, isSuccess: Boolean, errorCode: Int?,
        ) {
            Log.log("onLoadedEvent(${cardContainer.sparkView?.hashCode() ?: DEFAULT_INDEX}, $msgUuid) duration=$duration isSuccess=$isSuccess")
            ServiceLocator15.instance.getEventService()
            val params = ParamsBuilder6<String, String>()
            params.put("load_duration", duration.toString())
            params.put("load_status", if (isSuccess) "1" else "0")
            params.put("error_code", errorCode.toString())
            loadParams.element?.let { params.putAll(it) }
            IMEventCollector.onEvent("dm_lynx_load_duration", params.build())
        }
    }

    /**
     * Set by getLynxData and read by onRetry and showFallbackUi.
     */
    var template: DynamicCardTemplate? = null
}
