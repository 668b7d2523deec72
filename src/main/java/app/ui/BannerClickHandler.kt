/*
 * Handles a banner click by logging it, sending stats code 4, and then either passing the click to
 * a callback registered under the item's noticeCode or opening routeUrl through SmartRouter when
 * the context resolves to an activity. Afterwards it may call the dismiss listener, increments the
 * click counter and logs a "click" event.
 */
package app.ui

import android.content.Context
import com.bytedance.router.SmartRouter
import java.util.concurrent.ConcurrentHashMap

/**
 * BannerClickHandler 类，用于处理Banner的点击动作。
 */
object BannerClickHandler {

    @JvmStatic
    fun onBannerClick(context: Context, item: DMCommonBannerItem, routeUrl: String) {
        IMLog.logBuilder(
                IMLog.newBuilder().append("onBannerClick, item: ")
                    .append(item.toString())
                    .append(", routeUrl: ")
                    .append(routeUrl)
            )

        item.sendStats(4)

        // A registered callback replaces the default routing entirely; with no entry for this
        // noticeCode, the route is opened instead.
        val callback = callbacks[item.noticeCode]
        if (callback != null) {
            callback.onBannerClick(
                context,
                CommonBannerData(
                    item.noticeCode,
                    item.jumpUrl,
                    item.dismissListener ?: {}
                ),
                routeUrl
            )
        } else {
            // 跳转路由
            if (context.findActivity() != null) {
                SmartRouter.buildRoute(context, routeUrl).open()
            }
        }

        // 如果设置了点击时关闭
        if (item.isWhenClickDismiss == "1") {
            // Only the exact string "1" dismisses the banner; null or any other value leaves it
            // shown.
            item.dismissListener?.invoke()
        }

        // 更新操作统计
        ActionCounter.increment(item.noticeCode, ActionType.CLICK)
        // 发送点击事件，埋点参数的值统一转为字符串
        EventLogger.instance.logEvent(
            "click",
            ActionCounter.getCount(item.noticeCode, ActionType.SHOW).toString(),
            item.trackParams?.map { (key, value) -> key to value.toString() }?.toMap() ?: emptyMap()
        )
    }

    /**
     * A concurrent map lets callbacks be registered or removed on other threads while clicks read
     * it.
     */
    @JvmField
    val callbacks = ConcurrentHashMap<String, ChatMessageCallback>()
}
