/*
 * Tracks the ordered list of page block layouts for order submission. saveLayoutList persists a
 * layout list under one storage key only when it differs from cachedLayouts. restoreLayouts reads
 * that key back into selectedLayouts and falls back to a per-template default when nothing is
 * stored. updatePendingLayouts records each non-empty incoming list and triggers the save for the
 * first one.
 */
package app.ui

import android.content.Context
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import java.lang.reflect.Type
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

object PreHandlerLayoutCache {

    /**
     * 默认的布局流程
     */
    @JvmField
    val defaultLayouts = arrayListOf(
        "shipping_address",
        "shop_orders_new",
        "platform_promotion",
        "order_summary",
        "payment_methods"
    )

    /**
     * US_OSP_V1 模板使用的布局流程
     */
    @JvmField
    val usLayouts = arrayListOf(
        "shipping_address",
        "payment_methods",
        "shop_orders_new",
        "platform_promotion",
        "order_summary"
    )

    /**
     * 本地持久化的布局list
     */
    @JvmField
    val cachedLayouts = ArrayList<String>()

    /**
     * 缓存本次订单支付真实的布局流程
     */
    @JvmField
    val selectedLayouts = ArrayList<String>()

    /**
     * 最近一次传入的布局list
     */
    @JvmField
    val pendingLayouts = ArrayList<String>()

    /**
     * Writes only when the list differs from cachedLayouts. A size mismatch replaces and persists
     * it at once; otherwise the lists are compared element by element. For example, cached [a,b]
     * with new [a,c] is rewritten, while an identical list causes no write.
     */
    @JvmStatic
    fun saveLayoutList(context: Context, arrayList: List<String>) {
        if (arrayList.size != cachedLayouts.size) {
            cachedLayouts.clear()
            cachedLayouts.addAll(arrayList)
            TrackerFactory.get(context).putString(cachedLayouts.toJson(), "key_pre_handler_layout_list")
            return
        }

        var isDiff = false
        arrayList.forEachIndexed { index, s ->
            if (index >= cachedLayouts.size || s != cachedLayouts[index]) {
                isDiff = true
            }
        }

        if (isDiff) {
            cachedLayouts.clear()
            cachedLayouts.addAll(arrayList)
            TrackerFactory.get(context).putString(cachedLayouts.toJson(), "key_pre_handler_layout_list")
        }
    }

    /**
     * selectedLayouts is reset first, so it holds only this call's result.
     */
    @JvmStatic
    @OptIn(ExperimentalStdlibApi::class)
    fun restoreLayouts(context: Context, type: TemplateType) {
        selectedLayouts.clear()

        // A missing value, a non-string value, a caught parse exception or a non-ArrayList result
        // all end as an empty list.
        @Suppress("UNCHECKED_CAST")
        val fromJson = (TrackerFactory.get(context).getValue("key_pre_handler_layout_list") as? String)?.let {
            try {
                val gson = defaultGson()
                val config = GsonTypeConfigProvider.getConfig()
                val listType: Type = if (config != null && config.useTypeOf) {
                    typeOf<ArrayList<String>>().javaType
                } else {
                    object : TypeToken<ArrayList<String>>() {}.type
                }
                GsonProtectorUtils.fromJson(gson, it, listType) as? ArrayList<String>
            } catch (ignored: s) {
                null
            }
        }
        val layoutArray = fromJson ?: arrayListOf()

        // A stored non-empty list is used as is. Otherwise US_OSP_V1 gets usLayouts, with payment
        // methods second, and every other template gets defaultLayouts.
        if (layoutArray.isNotEmpty()) {
            cachedLayouts.addAll(layoutArray)
            selectedLayouts.addAll(layoutArray)
        } else {
            when (type) {
                TemplateType.DEFAULT -> selectedLayouts.addAll(defaultLayouts)
                TemplateType.US_OSP_V1 -> selectedLayouts.addAll(usLayouts)
                else -> selectedLayouts.addAll(defaultLayouts)
            }
        }
    }

    /**
     * 首次收到非空布局list时将其持久化，并记录为最近一次传入的布局list
     */
    fun updatePendingLayouts(context: Context, blockList: List<String>) {
        // Locks on the object itself, so concurrent callers update pendingLayouts one at a time.
        // An empty blockList changes nothing, and pendingLayouts is never left empty once filled.
        synchronized(this) {
            if (blockList.isNotEmpty()) {
                if (pendingLayouts.isEmpty()) {
                    saveLayoutList(context, blockList)
                }
                pendingLayouts.clear()
                pendingLayouts.addAll(blockList)
            }
        }
    }
}
