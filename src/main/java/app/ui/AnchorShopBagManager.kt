/*
 * Manages reuse of a cached shop-bag view and delivers bag data and click timestamps to whichever
 * view is currently bound. init registers one reuse configuration with SparkReuseManagerInstance,
 * whose key provider reads the shared pageKeys set. canReuse later queries that manager under the
 * same biz name, optionally adding the current user id to the schema first. Bag data is staged in
 * pendingBagData: flushPendingBagData pushes it to a ready bagSink or an attached liteView, and
 * bindBagSink delivers anything still pending, plus an unsent click time, once a sink is bound.
 * Shared state lives in @Volatile fields and a concurrent set.
 */
package app.ui

import android.net.Uri
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import lite.LiteKitView

object AnchorShopBagManager {

    @Volatile
    var routeConfig: SparkPreloadParams? = null

    @Volatile
    var liteView: LiteKitView? = null

    @Volatile
    var initialized = false

    /**
     * A concurrent set; the registered keyProvider returns this same live set, so keys added later
     * are seen without registering again.
     */
    val pageKeys: MutableSet<String> =
        Collections.newSetFromMap(ConcurrentHashMap<String, Boolean>())

    /** 通过 bindBagSink 绑定的 bag KitView */
    @Volatile
    var bagSink: KitView? = null

    /** bind 之前缓存的 bag 数据，bindBagSink 时补偿推送 */
    @Volatile
    var pendingBagData: String? = null

    /** 最近一次商品点击的时间戳 */
    @Volatile
    var shopClickTime: Long = 0L

    /** 上次通过 updateGlobalProps 发送的 click time，用于防止重复发送 */
    @Volatile
    var lastSentClickTime: Long = 0L

    fun init() {
        if (initialized) return

        // Registers a single reuse slot (maxSize 1) under the biz name that canReuse queries, so
        // the two literals must stay equal.
        val param = SparkReuseParams().apply {
            enabled = true
            bizName = "ec_anchor_shop_bag_biz"
            maxSize = 1
            tags = Collections.singletonList("reactl")
            extras = emptyList()
            keyProvider = { pageKeys }
        }
        SparkReuseManagerInstance.instance.register(param, false)
        initialized = true
    }

    fun canReuse(s: String): Boolean {
        // An empty schema or an uninitialized manager never reaches the cache lookup.
        if (s.isEmpty() || !initialized) return false
        // 动态获取 currentUserId
        var targetSchema: String = s
        if (ShopBagReuseConfig.get().crossPageReuseEnabled) {
            val userService = pluggableSpi(IUserService::class.java)
            if (userService != null) {
                val currentUserId = userService.currentUserID
                if (!currentUserId.isNullOrEmpty()) {
                    // Any parse or build failure falls back to the unmodified schema.
                    targetSchema = runCatching {
                        val uri = Uri.parse(s)
                        // 仅当 schema 原始参数里 user_id 为空时才追加 currentUserId
                        val schemaUserId = uri.getQueryParameter("user_id")
                        if (schemaUserId.isNullOrEmpty()) {
                            uri.buildUpon()
                                .query(null)
                                .apply {
                                    uri.queryParameterNames.forEach { name ->
                                        uri.getQueryParameters(name).forEach { value ->
                                            appendQueryParameter(name, value)
                                        }
                                    }
                                    appendQueryParameter("user_id", currentUserId)
                                }
                                .build()
                                .toString()
                        } else {
                            s
                        }
                    }.getOrDefault(s)
                }
            }
        }
        // The lookup key is the schema after any user_id was added, so it must match how the cache
        // entry was keyed.
        return SparkReuseManagerInstance.instance.findCache(targetSchema, "ec_anchor_shop_bag_biz") != null
    }

    /**
     * bind bag kitView 后，如果有新的商品点击时间且未发送过，
     * 通过 globalProps 补发 shopping_list_datas，并将 pendingBagData 通过 updateData 推送给 bag。
     */
    fun bindBagSink(mk: KitView) {
        bagSink = mk

        // A click time is sent once per distinct value: with shopClickTime 1000 and
        // lastSentClickTime 0 it is sent and recorded, and a later bind with the same 1000 sends
        // nothing.
        if (shopClickTime > 0 && lastSentClickTime != shopClickTime) {
            val listData = mapOf<String, Any?>(
                "start_click_time" to shopClickTime
            )
            val globalProps = mapOf<String, Any?>(
                "shopping_list_datas" to listData
            )
            mk.updateGlobalProps(globalProps)
            lastSentClickTime = shopClickTime
            // 通知 globalProps 已更新
            mk.sendEvent("globalPropsUpdated", null)
        }

        // Pending data is pushed and then cleared, so it is delivered to one sink only once.
        pendingBagData?.let { data ->
            pushBagData(mk, data)
            pendingBagData = null
        }
    }

    /**
     * 更新购物袋数据。将新数据缓存为 pendingBagData，并尽可能地推送给已绑定的 bag sink 或 lite view，
     * 若当前暂无 sink 时等待 bindBagSink 补偿推送。
     *
     * @param data 新的购物袋数据，null 表示清除
     */
    fun flushPendingBagData(data: String?) {
        // Stored before any push so that, if no target is ready, bindBagSink can still deliver it;
        // null clears pending data and pushes nothing.
        pendingBagData = data
        if (data == null) return

        val sink = bagSink
        // bagSink is used only when it is a PreloadResult reporting ready; otherwise an attached
        // liteView is tried, and if neither qualifies the data stays pending.
        if (sink is PreloadResult && sink.isReady()) {
            pushBagData(sink, data)
            pendingBagData = null
            return
        }

        val lv = liteView
        if (lv != null && lv.isAttached()) {
            pushBagData(lv, data)
            pendingBagData = null
        }
    }

    fun pushBagData(mk: KitView, data: String) {
        // The same string is written under both keys.
        mk.updateData(
            mapOf(
                "lru_anchor_live_bag_assemble" to data,
                "lru_anchor_shop_bag" to data,
            )
        )
    }

    /**
     * 判断两个 bag_schema URI 是否指向同一个直播间。
     * 同时比较 surl 和 room_id，两者都存在且各自相等时才认为是同一直播间。
     */
    fun isSameLiveRoom(schemaA: String, schemaB: String): Boolean = runCatching {
        val uriA = Uri.parse(schemaA)
        val uriB = Uri.parse(schemaB)

        // With cross-page reuse on and equal non-empty user_id values, live_status alone decides:
        // A "living" with B "before_live" gives false, while both "before_live" gives true.
        // Differing or missing user ids fall through to the surl/room_id check.
        if (ShopBagReuseConfig.get().crossPageReuseEnabled) {
            val statusA = uriA.getQueryParameter("live_status")
            val statusB = uriB.getQueryParameter("live_status")

            val userIdA = uriA.getQueryParameter("user_id")
            val userIdB = uriB.getQueryParameter("user_id")
            if (!userIdA.isNullOrEmpty() && userIdA == userIdB) {
                // 同一用户：后者为直播前而前者不是时，不视为同一场
                return@runCatching !(statusB == "before_live" && statusA != "before_live")
            }
        }

        val surlA = uriA.getQueryParameter("surl")
        val surlB = uriB.getQueryParameter("surl")
        val roomIdA = uriA.getQueryParameter("room_id")
        val roomIdB = uriB.getQueryParameter("room_id")

        // Both surl and room_id must be present and non-empty on A and equal on B; any parse
        // failure yields false.
        surlA != null && surlA.isNotEmpty() && surlA == surlB &&
        roomIdA != null && roomIdA.isNotEmpty() && roomIdA == roomIdB
    }.getOrDefault(false)
}
