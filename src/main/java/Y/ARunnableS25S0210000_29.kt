/*
 * Runs one of three UI tasks on a shared Runnable, picked by taskIndex. The tasks are narrowing an
 * anchor header title, showing or hiding a console view in a mini-game fragment, and opening the
 * auction bid sheet or agreement page. host and payload are untyped and are cast inside each task,
 * so the creator must pass the types that task expects. flag switches behaviour inside each task.
 * run() sends every call through a companion wrapper that opens a trace section, runs the task,
 * and rethrows any throwable that ExceptionFilter does not suppress.
 */
package Y

import X.ActivityResolver2
import X.AnchorHeaderView
import X.AuctionBidView
import X.AuctionPopCardView2
import X.CacheManagerHolder
import X.DimensionUtils2
import X.DpConverter2
import X.ExceptionFilter
import X.JsonMapUtils6
import X.LynxPreloader
import X.MinisSparkCache
import X.PopupEventTracker
import X.SheetBuilder2
import X.SparkContextUtils2
import X.SparkLauncher2
import X.SparkView
import X.StringBuilderUtils
import X.TraceLogger
import X.ViewUtils5
import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.AuctionCheckResp
import com.ss.android.ugc.aweme.minis.page.main.fragment.MiniGameFragment
import kotlin.jvm.internal.AwS556S0100000_29

open class ARunnableS25S0210000_29(
    @JvmField var host: Any?,
    @JvmField var payload: Any?,
    @JvmField var flag: Boolean,
    @JvmField val taskIndex: Int
) : Runnable {

    /**
     * Shrinks the title's current maxWidth in up to three steps, taken from the current value
     * rather than a stored base. The views must already be measured. Example: maxWidth 600, a
     * pre-title of 80 with a marginEnd of 8, and a divider of 2 with a marginEnd of 4 give 506. A
     * suffix of 40 plus a more-icon of 16 then gives 450, and a buyButtonWidth of 120 leaves 330.
     */
    fun adjustTitleMaxWidth() {
        val host = this.host as AnchorHeaderView
        if (host.anchorPreTitleFromXml.visibility == View.VISIBLE) {
            val anchorTitleFromXml = host.anchorTitleFromXml
            val maxWidth = anchorTitleFromXml.maxWidth
            // A missing or non-margin layoutParams counts as a margin of 0.
            val preTitleUsedWidth = host.anchorPreTitleFromXml.measuredWidth +
                ((host.anchorPreTitleFromXml.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0)
            val separatorUsedWidth = host.anchorTitleDivFromXml.measuredWidth +
                ((host.anchorTitleDivFromXml.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0)
            anchorTitleFromXml.maxWidth = maxWidth - (preTitleUsedWidth + separatorUsedWidth)
        }
        if (host.anchorSuffixFromXml.visibility == View.VISIBLE) {
            val anchorTitleFromXml = host.anchorTitleFromXml
            anchorTitleFromXml.maxWidth = anchorTitleFromXml.maxWidth - (host.anchorSuffixFromXml.measuredWidth +
                host.anchorIconMoreFromXml.measuredWidth)
        }
        // When flag is true, the buy button's width is reserved even while the button is not
        // visible.
        if (host.anchorBuyButtonFromXml.visibility == View.VISIBLE || flag) {
            val anchorTitleFromXml = host.anchorTitleFromXml
            anchorTitleFromXml.maxWidth = anchorTitleFromXml.maxWidth - host.buyButtonWidth
        }
        host.anchorTitleFromXml.ellipsize = TextUtils.TruncateAt.END
        // payload must be a no-argument callback. It runs only after every width change and the
        // ellipsize setting are applied.
        val callback = payload as () -> Unit
        callback.invoke()
    }

    fun showVConsolePage() {
        val fragment = host as MiniGameFragment
        // The view is built only on the first call. Later calls find sparkView set and only toggle
        // visibility.
        if (fragment.sparkView == null) {
            val activity = payload as Activity
            val clientKey = fragment.clientKey.orEmpty()
            val biz = fragment.bindViewModel(fragment.viewModel)
            // The key is the clientKey with "_vconsole" appended, for example "abc" becomes
            // "abc_vconsole". The same key builds the URL used to look up the cache.
            val vConsoleKey = StringBuilderUtils.build(
                StringBuilderUtils.obtain().append(clientKey).append("_vconsole")
            )
            val vConsoleUrl = MinisSparkCache.buildMinisSparkUrl(vConsoleKey)
            val cached = CacheManagerHolder.INSTANCE
                .findPreloaded(activity, vConsoleUrl, "minis") as? SparkView
            // Reuse a cached or preloaded view; otherwise create and prepare a new one.
            val sparkView = cached
                ?: LynxPreloader.preload(activity, vConsoleKey, "minis", null, 24) as? SparkView
                ?: SparkLauncher2(
                    activity,
                    MinisSparkCache.buildSparkContextNoSeclink(vConsoleUrl, biz)
                ).createSparkView(false).also { it.prepare() }
            // The view is stored on the fragment before it is attached, so the flag branch below
            // and later calls see it.
            fragment.sparkView = sparkView
            // Both -1 values are MATCH_PARENT, so the view fills the container. Nothing is
            // attached when sparkContainer is null.
            fragment.sparkContainer?.addView(
                sparkView,
                ViewGroup.LayoutParams(-1, -1)
            )
            fragment.kitView = sparkView.kitView
        }
        // The view and the icon get opposite states. flag true shows the view and hides the icon,
        // and flag false does the reverse.
        if (flag) {
            (host as MiniGameFragment).sparkView?.let { ViewUtils5.setSparkVisibility(it, View.VISIBLE) }
            (host as MiniGameFragment).vconsoleIcon?.let { ViewUtils5.setViewVisibility(View.GONE, it) }
        } else {
            (host as MiniGameFragment).sparkView?.let { ViewUtils5.setSparkVisibility(it, View.GONE) }
            (host as MiniGameFragment).vconsoleIcon?.let { ViewUtils5.setViewVisibility(View.VISIBLE, it) }
        }
    }

    fun showAuctionSheet() {
        val host = this.host as AuctionPopCardView2
        // The button's loading state is cleared on every path, including the early returns.
        host.popCardView?.setBtnLoading(false)
        if (flag) {
            // false is posted before the activity lookup, so it is sent even when no activity is
            // found and the method returns.
            host.bidViewModel?.resultLiveData?.postValue(false)
            val activity = ActivityResolver2.findActivityOrNull(host.context)
            val fragmentManager = activity?.supportFragmentManager ?: return
            val builder = SheetBuilder2(false, 0)
            builder.sheet.LLJILJIL = AuctionBidView(
                host.context,
                host.bidViewModel,
                host.bidLiveData,
                AwS556S0100000_29(host, 421)
            )
            // The sheet height is 260 dp, converted to pixels.
            builder.sheet.LLJJIJI = DimensionUtils2.floatToPx(DpConverter2.dpToFloat(260))
            builder.setState(1)
            // The sheet is kept on host before show(), so host holds the shown instance.
            host.sheet = builder.sheet
            host.sheet?.show(fragmentManager, "biddingFragment")
        } else {
            // When flag is false, payload is a nullable AuctionCheckResp. An agreement map takes
            // priority over the address schema.
            val checkResp = payload as AuctionCheckResp?
            val actionAgreement = checkResp?.actionAgreement
            if (checkResp != null && actionAgreement != null) {
                val addressSchema = checkResp.addressPaymentSchema
                val schema = actionAgreement["schema"] as? String
                // Without a string "schema" entry, no page opens, but the show event below is
                // still tracked and the address route is skipped.
                if (schema != null) {
                    val sparkContext = SparkContext()
                    sparkContext.LJJLIIIJL(schema)
                    try {
                        // track_params is null when there is no bidViewModel.
                        SparkContextUtils2.putGlobalProps(
                            sparkContext,
                            Pair("agreement", JsonMapUtils6.toJsonString(actionAgreement)),
                            Pair("address_payment_schema", addressSchema),
                            Pair(
                                "track_params",
                                host.bidViewModel?.let { JsonMapUtils6.toJsonString(it.buildTrackParams(null)) }
                            )
                        )
                    } catch (e: Exception) {
                        // The page still opens when the extra params cannot be added.
                    }
                    SparkLauncher2(host.context, sparkContext).open()
                }
                PopupEventTracker.track("auction_tc_show", host.bidViewModel)
                return
            }
            // This is reached only when the response or its agreement map is null. Nothing happens
            // when the address schema is also null.
            val addressSchema = checkResp?.addressPaymentSchema
            if (addressSchema != null) {
                PopupEventTracker.track("auction_shipment_and_payment_show", host.bidViewModel)
                SmartRouter.buildRoute(host.context, addressSchema).open()
            }
        }
    }

    final override fun run() {
        // Any taskIndex other than 0, 1 or 2 makes run() do nothing.
        when (taskIndex) {
            0 -> runAdjustTitleMaxWidth(this)
            1 -> runShowVConsolePage(this)
            2 -> runShowAuctionSheet(this)
        }
    }

    /**
     * The result has the form "2_" followed by the default Object string.
     */
    override fun toString(): String = buildString { append(taskIndex); append("_") }.toString() + super.toString()

    companion object {
        @JvmStatic
        fun runAdjustTitleMaxWidth(task: ARunnableS25S0210000_29) {
            TraceLogger.beginSection("ECommerceAnchorAnimationViewV4@f52f.adjustTitlePostMaxWidth$2")
            try {
                task.adjustTitleMaxWidth()
            } catch (e: Throwable) {
                // endSection is reached only after a normal return or a suppressed throwable. A
                // rethrown one leaves it.
                if (!ExceptionFilter.shouldSuppress(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("ECommerceAnchorAnimationViewV4@f52f.adjustTitlePostMaxWidth$2")
        }

        @JvmStatic
        fun runShowVConsolePage(task: ARunnableS25S0210000_29) {
            TraceLogger.beginSection("MiniGameFragment@6eb9.triggerVConsolePageShow$1$1")
            try {
                task.showVConsolePage()
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldSuppress(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("MiniGameFragment@6eb9.triggerVConsolePageShow$1$1")
        }

        @JvmStatic
        fun runShowAuctionSheet(task: ARunnableS25S0210000_29) {
            TraceLogger.beginSection("BidPopCardView@afc6.refreshAuctionProduct$2$2$1")
            try {
                task.showAuctionSheet()
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldSuppress(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("BidPopCardView@afc6.refreshAuctionProduct$2$2$1")
        }
    }
}
