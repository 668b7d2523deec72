/*
 * Binds one chat message to a dynamic card view, or to a fallback UI when the card cannot be
 * shown. bind stores the message and template and resolves the card URL. It then either hides the
 * card and reports a fallback type and size to the kit callback, or shows the card and passes the
 * URL plus a parameter map to the card view. onRetry later rebuilds that map from the same stored
 * state and pushes it as an update. Window attach, detach and show callbacks become card events,
 * and first-show tracking lives in the shared DynamicCardContext.
 */
package app.ui

import android.view.ViewGroup
import com.ss.android.ugc.aweme.dynamic.card.data.CardInfo
import com.ss.android.ugc.aweme.dynamic.card.data.DynamicClientData
import com.ss.android.ugc.aweme.dynamic.card.data.MessageInfo
import com.ss.android.ugc.aweme.im.message.template.card.DynamicCardTemplate
import com.ss.android.ugc.aweme.im.message.template.card.dynamic.DynamicInfoComponent
import com.ss.android.ugc.aweme.im.message.template.component.IconTypeComponent
import com.ss.android.ugc.aweme.im.messagelist.protocols.DynamicCardReusedUISlot
import com.ss.android.ugc.aweme.im.messagelist.protocols.IMDynamicCardFrame
import java.net.URLDecoder
import org.json.JSONObject

class DynamicCardHolder2(
    private val frame: IMDynamicCardFrame,
    private val kitCallback: DynamicCardReusedUISlot,
    private val context: DynamicCardContext,
    private val dataSource: BusinessDataSource,
    private val config: DynamicCardConfig
) : DynamicCardHolder {

    /*-- 卡片容器 --*/
    private val cardView by lazy { DynamicKitView.leakAdapted() }

    /*-- 绑定数据  --*/
    var message: ChatMessage4? = null
    /**
     * Kept so that showFallback can choose the fallback type after bind has returned.
     */
    private var template: DynamicCardTemplate? = null
    var dynamicInfo: DynamicInfoComponent? = null

    /*-- 生命周期 --*/
    override fun onShow2() {
        "sendEventByJSON(${cardView.hashCode()}, ${message?.uuid}) eventName=dm_msg_card_click_event params=null"
        cardView.sendEvent(
            "dm_msg_card_click_event", null
        )
    }

    override fun onAttachedToWindow() {
        // No event is sent until bind has stored a message that has a uuid.
        val message = message ?: return
        val uuid = message.uuid ?: return
        // The add result on the context-wide attachedUuids becomes is_first_show. The flag is
        // therefore shared by every holder using this context rather than kept per view.
        val isFirstShow = context.attachedUuids.add(uuid)
        "onAttachedToWindow(${cardView.hashCode()}, ${message.uuid}) isFirstShow=$isFirstShow"
        cardView.sendEvent(
            "dm_page_scroll", JSONObject().put("event", "show").put("is_first_show", isFirstShow)
        )
    }

    override fun onDetachedFromWindow() {
        // Sent even before bind, unlike the show event.
        cardView.sendEvent("dm_page_scroll", JSONObject().put("event", "hide"))
    }

    override fun release() {
        cardView.release()
    }

    override fun onReload() {}


    /*-- 渲染相关 --*/
    override fun isShowing(): Boolean {
        return cardView.isShowing()
    }

    override fun isLoaded(): Boolean {
        return cardView.isLoaded()
    }

    override fun bind(message: ChatMessage4, template: DynamicCardTemplate?) {
        // State is stored before any early return, so showFallback and onRetry see this message
        // and template on the fallback paths too.
        this.message = message
        this.template = template
        this.dynamicInfo = template?.dynamicInfo

        // forceSchema overrides the template's schema. With neither, the empty string is decoded
        // and used as the URL.
        val originUrl = config.forceSchema ?: template?.dynamicInfo?.schema ?: ""
        // A malformed escape such as "%zz" throws and leads to fallback before the template is
        // checked, while "a%20b" decodes to "a b".
        var url = try {
            URLDecoder.decode(originUrl, "UTF-8")
        } catch (e: IllegalArgumentException) {
            showFallback()
            return
        }
        if (config.enableAsyncLayout) {
            // Appended with '&', so it joins the query string the URL already has.
            url = "$url&thread_strategy=2"
        }
        // A missing fallbackInfo counts as DEFAULT, so only an explicit non-default icon type, for
        // example LOADING, forces the fallback here.
        if (template == null
            || (template.fallbackInfo?.imageComponent?.iconType ?: IconTypeComponent.DEFAULT) != IconTypeComponent.DEFAULT
            || dynamicInfo == null
        ) {
            "onBind(${cardView.hashCode()}, ${message.uuid}) fallbackInfo=${template?.fallbackInfo} curDynamicInfo=$dynamicInfo"
            showFallback()
            return
        }
        cardView.setVisibility(true)
        // The slot is sized to wrap content, which replaces the fixed size that an earlier
        // showFallback reported.
        kitCallback.onRetry()
        kitCallback.onSizeChanged(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val dataMap = buildParams(message, dynamicInfo)

        cardView.bindData(url, dataMap, message, dynamicInfo)
    }

    override fun onRetry() {
        // Does nothing before the first bind. It reuses the stored dynamicInfo and updates the
        // data without reloading the URL.
        val message = message ?: return
        val dataMap = buildParams(message, dynamicInfo)
        cardView.updateData(dataMap)
    }

    private fun buildParams(
        message: ChatMessage4, dynamicInfo: DynamicInfoComponent?
    ): Map<String, Any> = buildMap<String, Any> {
        val accountService = ServiceLocator.getAccountService()
        val curUserId = accountService.curUserId
        val globalProps = dataSource.getGlobalProps()
        // For a message the current account sent, conversationId is context.selfUserId and isSelf
        // is 1. Otherwise conversationId is the current user id and isSelf is 0. needRead is the
        // negation of markRead(message, false).
        val messageInfo = MessageInfo(
            messageId = message.msgId.toString(),
            messageUuid = message.uuid,
            senderId = message.sender.toString(),
            conversationId = if (accountService.isSelf(message.sender.toString())) {
                context.selfUserId
            } else curUserId,
            isSelf = if (accountService.isSelf(message.sender.toString())) 1 else 0,
            needRead = !ImServiceHolder.getImService(ImServiceScene.DEFAULT).markRead(message, false),
            persistentExtra = message.persistentExtra?.base64()
        )
        // Null when dynamicInfo is null. The scene comes from the message, not the template.
        val cardInfo = dynamicInfo?.run {
            CardInfo(
                cardKey = cardKey,
                cardTemplate = cardTemplate,
                businessType = businessType,
                businessId = businessId,
                scene = message.scene,
                defaultWidth = defaultWidth,
                defaultHeight = defaultHeight,
                bizParams = bizParams
            )
        }
        // A fresh copy of the data source's common data.
        val commonData = buildMap { putAll(dataSource.getCommonData()) }
        val messageTemplateData = dataSource.getTemplateData()
        // uiLocationType falls back to MessageNormal when dynamicInfo gives none.
        val dynamicClientData = DynamicClientData(
            globalProps = globalProps,
            messageInfo = messageInfo,
            uiLocationType = dynamicInfo?.uiLocationType?.value
                ?: CardUiLocationType.MessageNormal.value,
            dynamicInfo = cardInfo,
            commonData = commonData,
            useConnectorLib = false,
            globalData = mapOf(),
            messageTemplateData = messageTemplateData,
        )
        // A serialization failure yields null, which is stored as an empty __client_data string.
        val clientData = runCatching {
            GsonHolder.INSTANCE.serialize(dynamicClientData)
        }.getOrNull()
        put("__client_data", clientData.orEmpty())
        val serverData = dynamicInfo?.rawData ?: ""
        put("__server_data", serverData)
        // An exception in this block is swallowed and skips the puts that follow it, so the map
        // keeps only the keys added before it.
        runCatching {
            val clientDbExtraData = JSONObject().apply {
                val localExt = message.localExt ?: mapOf()
                localExt.asSequence()
                    .filter { it.key.startsWith("fe_local_data_") }
                    .associate { it.key to it.value }
                    .forEach {
                        // Only keys with the prefix are kept, and the prefix is removed:
                        // fe_local_data_color becomes color.
                        put(it.key.replace("fe_local_data_", ""), it.value)
                    }
            }
            put("__client_db_extra_data", clientDbExtraData.toString())
            val clientRamExtraData = JSONObject().apply {
                val uuid = message.uuid
                // Per-uuid in-memory data, serialized into a JSON string.
                LocalMsgDataCache.dataFor(uuid).forEach { (key, value) ->
                    put(key, value)
                }
            }
            put("__client_ram_data", clientRamExtraData.toString())
            val key = context.cacheKey
            val uuid = message.uuid
            // __preserve_data is added only when the cache registered under context.cacheKey has
            // an entry for this uuid.
            CardCacheRegistry.caches[key]?.entries?.get(uuid)?.preserveData?.let {
                put("__preserve_data", it)
            }
            // Added last, so any business key overwrites a same-named key set above, such as
            // __server_data.
            putAll(dataSource.getBusinessData())
            "getData(${cardView.hashCode()}, ${message.uuid})"
        }.onFailure {
            it.message
        }
    }

    private fun showFallback() {
        // Any other icon type, or a missing template or fallbackInfo, maps to NONE.
        val fallbackUiType = when (template?.fallbackInfo?.imageComponent?.iconType) {
            IconTypeComponent.LOADING -> FallbackUiType.LOADING
            IconTypeComponent.MODERATION -> FallbackUiType.MODERATION
            else -> FallbackUiType.NONE
        }
        cardView.setVisibility(false)
        // The default dp sizes are converted to pixels and truncated to Int; both are null when
        // dynamicInfo is null.
        val (width, height) = FallbackUiUtils.computeSize(message,
            dynamicInfo,
            dynamicInfo?.defaultWidth?.dpi()?.dpToPx()?.toInt(),
            dynamicInfo?.defaultHeight?.dpi()?.dpToPx()?.toInt())
        "showFallbackUI(${cardView.hashCode()}, ${message?.uuid}) fallbackUiType=$fallbackUiType"
        // The kit callback gets the fallback type first and the size second.
        kitCallback.onEvent(fallbackUiType)
        kitCallback.onSizeChanged(width, height)
    }

}
