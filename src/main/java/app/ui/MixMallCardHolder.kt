/*
 * Runs one mixed-mall card in a list. On bind it builds CardLoadParams from the wrapped item and
 * gets a CardRequest from a lazily built pool, keeping the current request when the position is
 * unchanged. It then attaches action handlers, creates or rebinds the card host, stamps load
 * metrics and renders the host view when it has no parent. currentCard is the shared state:
 * visibility events, view lookup, metric hooks and dispatchBind all read it and do nothing while
 * it or its host is null. unbindNested detaches the view, clears currentCard and queues reusable
 * requests by position, so bindItem must run before the rest has any effect.
 */
package app.ui

import Y.PostRunnable
import android.view.View
import android.view.ViewGroup
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.ecommerce.mixmall.container.body.sparklite.card.IHybridDataService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.tiktok.lite.R
import java.util.LinkedList
import java.util.Queue
import kotlin.jvm.internal.AwS423S0200000_29
import kotlin.jvm.internal.AwS556S0100000_29

class MixMallCardHolder(
    val dataRef: BindableFrameLayout<MixMallItemWrapper>,
    context: MixMallContext,
) : CardController(dataRef, context), MixMallViewFinder {
    // 获取对应的 Card 对象，如果当前无 Card 则可能为 Null
    var currentCard: CardRequest? = null
    /**
     * Every use casts the value to CardRequestPool, so the initializer must yield one or the cast
     * throws at first use.
     */
    val poolLazy = lazy(AwS556S0100000_29(this, 387))
    /**
     * Recomputed on each bind: true only when the acquired request already had a host view and is
     * reusable, so a freshly created host leaves it false.
     */
    var isCardReady = false
    /**
     * One listener instance is handed to every CardLoadParams and to each host creation or rebind.
     */
    val loadListener = EcVideoLoadListener(this)
    /**
     * Looks up the callbacks the container's bridge registered for this host view under the
     * card-visible key and calls each one. The call chain stops silently at the first missing
     * card, host, view or callback map.
     */
    override fun onVisibilityChanged(isVisible: Boolean) {
        super.onVisibilityChanged(isVisible)

        val card = currentCard ?: return

        val host = card.host ?: return

        val lynxView = host.view ?: return

        val methodMap =
            context.getContainer().bridgeLazy.value.viewCallbacks[lynxView]?.get("ec_mix_mall_card_visible")
                ?: return

        // Keys are ignored; every registered callback gets the same map, with visible as 1 or 0
        // plus the item id, and a null second argument.
        for ((_, value) in methodMap) {
            value.call(
                mapOf(
                    Pair("visible", if (isVisible) 1 else 0),
                    Pair("item_id", itemId)
                ), null
            )
        }
    }

    /**
     * Needs item, itemId, itemState, the play tab and its key; if any is null nothing is posted.
     * The work is posted through HandlerHook.viewPost on itemView rather than run inline.
     */
    fun reportExposure() {
        val itemData = item ?: return

        val itemId = itemData.itemId ?: return

        val itemState = itemData.itemState ?: return

        val currentTab = itemState.playStats?.tab ?: return

        val currentTabId = currentTab.key ?: return
        HandlerHook.viewPost(itemView, PostRunnable(this, itemId, currentTabId, 3))
    }

    /**
     * Stamps the current time into the current request's metrics; does nothing without a card,
     * load params or metrics.
     */
    override fun onNestedAttached() {
        currentCard
            ?.loadParams
            ?.metrics
            ?.let {
                it.renderEndTime = System.currentTimeMillis()
            }
    }

    /**
     * Same guard chain as onNestedAttached, writing renderStartTime instead.
     */
    override fun onNestedDetaching() {
        currentCard
            ?.loadParams
            ?.metrics
            ?.let {
                it.renderStartTime = System.currentTimeMillis()
            }
    }

    /**
     * Reports disabled exactly when the held card was reused with a ready host view.
     */
    override fun isDisabled(): Boolean {
        return isCardReady
    }

    /**
     * Bypasses this class's dispatchBind override and runs the base bind with the held item; no-op
     * without an item.
     */
    fun dispatchSuperBind(perfRecord: CardLoadMetrics) {
        val itemData = item ?: return
        super.dispatchBind(itemData, perfRecord)
    }

    /**
     * Never calls the base bind. With no card it does nothing; otherwise it reports the card's
     * metrics only when load params exist and isCardReady is true.
     */
    override fun dispatchBind(item: MixMallItem, perfRecord: CardLoadMetrics) {
        val temp = currentCard
        if (temp == null) {
        } else {
            val loadParams = temp.loadParams

            if (loadParams == null) return

            if (!isCardReady) return
            MallPerfReport.report(loadParams.metrics)
        }
    }

    override fun canStick(): Boolean {
        // True only for a ViewGroup with no children; a non-ViewGroup gives null, which never
        // equals 0.
        return itemView.let { it as? ViewGroup }?.childCount == 0
    }

    /**
     * Delegates to the container's viewFinder, searching below the host view; null when there is
     * no card, host or host view.
     */
    override fun findViewByName(name: String): View? {
        val card = currentCard ?: return null

        val host = card.host ?: return null

        val host2 = host.view ?: return null
        return context.getContainer().viewFinder.findChild(host2, name)
    }

    override fun unbindNested() {
        StringBuilderUtils.toText(
            StringBuilderUtils.newBuilder()
                .append("onMovedToRecycle, viewType=")
                .append(currentCard?.loadParams?.position)
        )
        // Logging runs even when no card is held.
        PerfLogger.logRecycle()
        val card = currentCard

        if (card == null) return
        //清理数据
        currentCard = null
        card.host.let { it?.view }
            .let { CardViewUtils.detachView(dataRef, it) }
        // Only reusable requests are kept. For example, the first reusable card at position 4
        // creates the queue for key 4 and later ones append to it; non-reusable requests are
        // dropped.
        val pool = poolLazy.value as CardRequestPool
        val position = card.loadParams.position

        // 可复用的卡片放回对应类型的队列
        if (card.reusable) {
            var queue: Queue<CardRequest>? = pool.requestQueues.get(position)
            if (queue == null) {
                queue = LinkedList()
                pool.requestQueues.put(position, queue)
            }
            queue.offer(card)
        }
    }

    override fun getLayoutType(): Int = 5

    override fun bindItem(item: MixMallItem) {
        // The cast throws if the list hands in any other MixMallItem type.
        val bindItem = item as MixMallItemWrapper

        dataRef.value = bindItem

        val itemId = bindItem.itemId

        val tab = bindItem.itemState.playStats.tab

        val tabId = tab?.key

        val itemView = this.itemView

        // itemId and tabId are joined with no separator, and missing parts become empty: "123" and
        // "home" give "123home", a null tab gives "123".
        val stringBuilder =
            StringBuilderUtils.newBuilder()
                .append(
                    itemId ?: ""
                )
                .append(tabId ?: "")
        itemView?.setTag(
            R.id.g5t,
            StringBuilderUtils.toText(stringBuilder)
        )

        val itemInfo = bindItem.itemInfo

        val gecCard = itemInfo?.gecCard

        val schema = gecCard?.schema ?: ""

        val channel = bindItem.channel
        val channelName = channel ?: ""

        val memberMap = bindItem.toBridgeMap(context.pageStructure)

        // True only when the flag is exactly 1; a missing gecCard or flag gives false.
        val enableInjectionData = bindItem.itemInfo?.gecCard?.enableInjectionData == 1

        val extraData = mutableMapOf<String, Any?>().apply {
            //每次绑定重新构建map
            if (enableInjectionData) {
                //业务基础参数
                put("injectionData",
                    ServiceManager.get().getService(
                        IHybridDataService::class.java
                    ).params ?: emptyMap<String, Any>()
                )
            }
            // Always present, unlike injectionData.
            put("geckoConfig",
                mapOf(
                    "abParams" to mutableMapOf<String, Any?>().apply {
                        //gecko配置基础参数
                        ServiceManager.get().getService(
                            IHybridDataService::class.java
                        ).dataSource?.let { source ->
                            source.channelParams?.get(channelName)?.let { putAll(it) }
                            // Global params go in after channel params, so on a shared key the
                            // global value wins: channel a=1 and global a=2 leave a=2.
                            source.globalParams?.let { putAll(it) }
                        }
                    }
                )
            )
        }

        val from = bindItem.attachments["from"] as? String

        // A missing source and an unknown one both end as OTHER.
        val fetchType = when (from) {
            null -> FetchType.OTHER
            "prefetch_cache" -> FetchType.CACHE
            "first_fetch" -> FetchType.FETCH
            else -> FetchType.OTHER
        }

        // The item id, not the gecCard schema, becomes CardLoadParams.itemId; the schema goes to
        // schemaUrl.
        val schemaUrl = bindItem.itemId

        val position = bindItem.position

        val param = CardLoadParams(
            data = memberMap,
            itemId = schemaUrl,
            position = position,
            channel = channelName,
            schemaUrl = schema,
            extras = extraData,
            loader = ActionChainTemplateListener(
                context = context.getContainer(),
                structure = context.pageStructure,
                itemData = bindItem
            ),
            listener = loadListener,
            context = fetchType,
            preloadEnabled = bindItem.renderBlocking
        )

        // Keeps the current request when the position matches. Otherwise unbindNested runs first,
        // which may queue the old request, then a request is acquired for the new params; with no
        // current card one is simply acquired.
        var cardRequest = currentCard

        cardRequest?.let {
            val request = it

            if (position != request.loadParams.position) {
                unbindNested()
                //会复用Host
                cardRequest = (poolLazy.value as CardRequestPool).acquire(param)
                currentCard = cardRequest
            }
        } ?: run {
            //会复用Host
            cardRequest = (poolLazy.value as CardRequestPool).acquire(param)
            currentCard = cardRequest
        }

        val acquire = cardRequest!!
        val host = acquire.host
        val hostView =
            host?.view
        // Read before any host is created below, so a first bind on a new host leaves it false.
        isCardReady = hostView != null && acquire.reusable
        // Runs only for a host that existed before this bind; a host created further down is not
        // passed to these handlers in this call.
        host?.let {
            //绑定Action Host
            val provider = context.getContainer().actionHolder.registry
            for (handler in provider.handlers.values) {
                handler.attach(it)
            }
            provider.fallback?.attach(it)
        }
        val host2 = acquire.host

        if (host2 != null) {
            // A host left in ERROR state is reset before being bound again.
            if (host2.state == CardContainerState.ERROR) {
                host2.reset()
            }
        }

        val metrics = param.metrics

        val currentTimeMillis = System.currentTimeMillis()

        metrics.loadStartTime = currentTimeMillis

        metrics.channel = param.channel

        val fetchType2 = param.context

        // CACHE maps to "cache", FETCH to "first_fetch", and anything else to "other"; the result
        // is stored in errorMessage.
        val tag = when (fetchType2) {
            FetchType.CACHE -> "cache"
            FetchType.FETCH -> "first_fetch"
            else -> "other"
        }

        metrics.errorMessage = tag
        metrics.fromPreload = param.preloadEnabled

        metrics.schemaUrl = param.schemaUrl

        // Derived from the schemaUrl just set, so the order of these two lines matters.
        metrics.cardId = CardUrlResolver.resolve(metrics.schemaUrl)

        // Replaced before the host is created or rebound, so later metric hooks and dispatchBind
        // read this bind's metrics.
        acquire.loadParams = param

        var cardHost = acquire.host

        // Without a host, the pool's renderFactory builds one with the pool's hostInfo and stores
        // it on the request; an existing host is rebound with the new data, loader, itemId and
        // listener.
        if (cardHost == null) {
            val hostPool = acquire.pool

            val resolveUrl = param.schemaUrl

            val data = param.data

            val itemId2 = param.itemId

            val loader = param.loader

            val extras = param.extras

            val listener = param.listener

            cardHost = hostPool.renderFactory
                .createHost(resolveUrl, data, itemId2, extras, hostPool.hostInfo, loader, listener)
            acquire.host = cardHost
        } else {
            cardHost.bind(param.data, param.loader, param.itemId, param.listener)
        }

        val cardView = cardHost.view

        val renderRunnable =
                AwS423S0200000_29(this, cardView, 32)


        // The render step runs only when cardView has no parent; otherwise this method does not
        // run it.
        if (cardView.parent == null) {
            renderRunnable.invoke()
        }
        // The extra-storage work is launched on the default dispatcher when either extraJson or
        // extraMaps is set.
        if ((bindItem.extraJson != null || bindItem.extraMaps != null)) {
            MallCoroutineLauncher.launch(
                MallCoroutineScope.instance,
                MallDispatchers.defaultDispatcher, null,
                ExtraStorageContinuation(bindItem, this, null)
            )
        }
    }

    companion object {
        /**
         * Marks a success with loadStatus 1. fromCache is true only for the GECKO, MEMORY or
         * BUILTIN sources, so a null info gives false and an empty templateId. Metrics are
         * reported only when shouldReport is set.
         */
        @JvmStatic
        fun fillSuccessRecord(
            fromPreload: Boolean,
            metrics: CardLoadMetrics,
            extParams: Map<String, Any>?,
            info: NodeInfo?,
            shouldReport: Boolean
        ) {
            metrics.let {
                it.prefetched = fromPreload
                it.loadEndTime = System.currentTimeMillis()
                it.loadStatus = 1
                it.extraParamsMap = extParams
                it.templateId = info?.layoutKey ?: ""
                val template = info?.templateFrom
                it.fromCache = template == "GECKO"
                        || template == "MEMORY"
                        || template == "BUILTIN"
                it.hitCache = info?.hitPreload == true
                it.rendered = info?.hitPreDecode == true
                if (shouldReport) {
                    MallPerfReport.report(metrics)
                }

            }
        }
        /**
         * Same fields as fillSuccessRecord but loadStatus 0, no extra params, and the error code
         * and reason recorded; reported only when shouldReport is set.
         */
        @JvmStatic
        fun fillFailureRecord(
            fromPreload: Boolean,
            metrics: CardLoadMetrics,
            info: NodeInfo?,
            errorCode: Int,
            failReason: String?,
            shouldReport: Boolean
        ) {
            metrics.let {
                it.prefetched = fromPreload
                it.loadEndTime = System.currentTimeMillis()
                it.loadStatus = 0
                it.templateId = info?.layoutKey ?: ""
                val template = info?.templateFrom
                it.fromCache = template == "GECKO"
                        || template == "MEMORY"
                        || template == "BUILTIN"
                it.hitCache = info?.hitPreload == true
                it.rendered = info?.hitPreDecode == true
                it.errorCodeValue = errorCode
                it.failReason = failReason
                if (shouldReport) {
                    MallPerfReport.report(metrics)
                }
            }
        }
    }

}
