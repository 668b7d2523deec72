/*
 * Handles taps on delivery links and reports when delivery entries are shown. handleUri reads the
 * link's path and its "type" query value. For a "/popup" link with a known type, it sends tracking
 * events and then calls showDeliverySheet. Any other path is opened through SchemaRouter. The
 * sheet built by showDeliverySheet is kept in tuxSheet, which its close button and dismiss
 * listener rely on; handledIds makes sure reportShown binds each position only once.
 */
package app.ui

import android.os.SystemClock
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticDTO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.LogisticsDescription
import com.ss.android.ugc.tiktok.lite.R

/**
 * 配送面板动作处理者：解析 ec 动作链接，弹出配送说明面板或跳转，并上报曝光。
 */
class DeliveryActionHandler(
    val anchorView: View?,
    val sourceId: String,
) {
    // 已上报曝光的位置，每个位置只上报一次。
    val handledIds = HashSet<Int>()

    // 当前配送说明面板，供关闭按钮使用。
    var tuxSheet: TuxSheet? = null

    /**
     * 处理一个动作链接：`/popup` 弹出配送说明面板，其余路径按普通路由打开。
     * 解析或处理中的异常一律忽略。
     */
    fun handleUri(
        view: View,
        openSchema: String?,
        logisticDescription: LogisticsDescription?,
        logisticsMap: Map<*, *>?,
        logisticDTO: LogisticDTO?,
    ) {
        try {
            if (!TextHelper.isNotEmpty(openSchema)) return
            val uri = UriProtector.parse(openSchema)
            val schemeStr = uri.scheme ?: ""
            val host = uri.host ?: ""
            val path = uri.path ?: ""
            // A missing "type" becomes an empty string, which matches neither popup branch, so
            // such a popup link does nothing.
            val typeStr = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                uri,
                "type",
            ) ?: ""

            // 只处理 ec 动作链接
            if (schemeStr != "ec_action://" && host != "ec") return

            // If the map holds a value under this key that is not a String, the cast throws and
            // the catch below drops the whole link. A missing key falls back to
            // "next_day_delivery".
            val logisticDescriptionName = logisticsMap?.get("logistic_description_name") as String?
                ?: "next_day_delivery"
            val deliveryName = logisticDTO?.deliveryName ?: GlobalConfig.getString(R.string.hqu)

            // A popup link with a null logisticDescription sends no tracking and shows no sheet.
            if (path == "/popup") {
                if (typeStr == "next_day_delivery") {
                    if (logisticDescription != null) {
                        // The next-day branch uses a fixed event name and the literal "1". The
                        // 3-day branch below uses logisticDescriptionName, a formatted false flag
                        // and an extra logisticsDsec argument.
                        DeliveryTracker.trackEvent(
                            "next_day_delivery_info",
                            null,
                            null,
                            null,
                            null,
                            "1",
                            null,
                            null,
                        )
                        DeliveryTracker.trackShippingFee(
                            sourceEventId = sourceId,
                            packageSize = logisticDescription.shippingFee?.priceVal?.toFloatSafe(),
                            origin = logisticDescription.shippingFee?.currency,
                        )
                        showDeliverySheet(logisticDescription, deliveryName, logisticDescriptionName)
                    }
                } else if (typeStr == "3_day_delivery") {
                    if (logisticDescription != null) {
                        DeliveryTracker.trackEvent(
                            logisticDescriptionName,
                            null,
                            null,
                            null,
                            null,
                            FlagFormatter.format(false),
                            null,
                            null,
                        )
                        DeliveryTracker.trackShippingFee(
                            sourceEventId = sourceId,
                            packageSize = logisticDescription.shippingFee?.priceVal?.toFloatSafe(),
                            origin = logisticDescription.shippingFee?.currency,
                            logisticsDsec = logisticDescriptionName,
                        )
                        showDeliverySheet(logisticDescription, deliveryName, logisticDescriptionName)
                    }
                }
            } else {
                // 其他路径按普通路由打开
                view.context?.let { ctx ->
                    val extra = mutableMapOf<String, String>()
                    // The node id is added only when both anchorView and the resolver result are
                    // non-null; otherwise the route opens with an empty extra map.
                    anchorView?.let { v ->
                        ViewIdResolver.resolveNodeId(v)?.let { extra["intro_sheet_node_id"] = it }
                    }
                    SchemaRouter.buildRoute(ctx, openSchema, extra, false).open()
                }
            }
        } catch (e: Throwable) {
            // 忽略无法处理的链接
        }
    }

    /**
     * 上报 impression；同一位置在本实例内只上报一次。
     */
    fun reportShown(logisticDTO: LogisticDTO, index: Int) {
        // The check is by position only, so a different DTO at an already seen index is skipped.
        // The index is marked even when anchorView is null, so that position is never bound later
        // in this instance.
        if (index in handledIds) return
        handledIds.add(index)
        anchorView?.let {
            ViewEventBinder3.bindEvent(it, DeliveryPanelEvent()) { event ->
                event.logisticDTO = logisticDTO
                event.position = index
            }
        }
    }

    /**
     * 弹出配送说明面板，带标题和关闭按钮；宿主为 Activity 时才显示。
     */
    fun showDeliverySheet(
        logisticsDescription: LogisticsDescription,
        title: String,
        logisticDescriptionName: String,
    ) {
        // With no anchor view or context, the method returns before building anything, and
        // tuxSheet keeps its previous value.
        val view = anchorView ?: return
        val ctx = view.context ?: return
        // This time is taken before the sheet is built and is passed to the dismiss listener
        // together with this handler.
        val showWhen = SystemClock.elapsedRealtime()
        val contentView = createDeliveryContentView(ctx, logisticsDescription, fromBottomView = true)

        val navBar = SheetNavBar()
        val navTitle = NavBarTitle()
        navTitle.text = title
        navBar.title = navTitle
        val closeAction = IconNavAction()
        closeAction.useDefaultStyle()
        closeAction.iconRes = R.raw.icon_x_mark_small
        // The click reads tuxSheet when it happens, so it closes whichever sheet the field holds
        // at that moment.
        closeAction.setClickAction { this@DeliveryActionHandler.tuxSheet?.dismiss() }
        navBar.setEndActions(arrayOf<NavBarAction>(closeAction))
        navBar.showDivider = true

        val builder = TuxSheetBuilder(false, 0)
        val sheet = builder.sheet
        sheet.LLJJ = navBar
        sheet.LLJJI = null
        sheet.LLJILJIL = contentView
        builder.setHeight(0)
        val builtSheet = builder.sheet
        builtSheet.LLJILLL = true
        builtSheet.LLILL = DeliverySheetDismissListener(showWhen, this, logisticsDescription, logisticDescriptionName)
        builtSheet.LLJJJIL = false
        // Stored before show so the close action and listener can reach it; it is stored even if
        // the host check below prevents showing.
        this.tuxSheet = builtSheet

        // The sheet is shown only for an ActivityHost2 context with a fragment manager. Both
        // delivery types use the same "next_day_delivery" tag.
        if (ctx is ActivityHost2) {
            val fm: FragmentManager? = (ctx as HostActivity).supportFragmentManager
            if (fm != null) {
                val fragment: DialogFragment? = this.tuxSheet
                fragment?.show(fm, "next_day_delivery")
            }
        }
    }
}
