/*
 * Packs an int and two object references into a Runnable whose id selects one of three deferred UI
 * actions: starting a bottom-sheet settle animation, post-render handling for a Spark view, or
 * showing an in-app-browser history tooltip. The int takes a different role in each branch: the
 * state given to startSettlingAnimation, the second argument of the render callback, or the
 * tooltip placement, where 1 means below the icon and any other value means above. Each companion
 * entry point brackets its work with TraceLogger begin/end and rethrows throwables that
 * ExceptionFilter does not report as handled.
 */
package Y

import android.app.Activity
import android.view.View
import app.ui.ActivityResolver2
import app.ui.ActivityTracker
import app.ui.AdWebBarCache
import app.ui.AdWebListener
import app.ui.AdWebModel
import app.ui.AppContextHolder7
import app.ui.BulletinSchemaItem
import app.ui.ComponentManager
import app.ui.Corner
import app.ui.ExceptionFilter
import app.ui.PopupPosition4
import app.ui.TooltipBuilder2
import app.ui.TraceLogger
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.keva.Keva
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.commercialize.feed.popupwebview.AdPopUpWebBottomSheetBehavior
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.web.service.IAdWebUIUtils
import com.ss.android.ugc.tiktok.lite.R
import spark.SparkView

class ARunnableS22S0201000_16(
    @JvmField var value: Int,
    @JvmField var first: Any?,
    @JvmField var second: Any?,
    @JvmField val id: Int,
) : Runnable {
    public override fun run(): Unit {
        // Ids outside 0..2 fall to the empty else branch and do nothing.
        when (id) {
            0 -> runStartSettling(this)
            1 -> runPostHandle(this)
            2 -> runShowHistoryTips(this)
            else -> {
            }
        }
    }

    fun postHandle() {
        // The render callback is optional; when it is null, only the debug-label step below runs.
        val function = (second as BulletinSchemaItem).renderCallback
        if (function != null) {
            function.invoke(first as SparkView?, value)
        }
        ComponentManager.defaultComponent
        // The label is drawn only in debug builds; there first is cast without a nullable type, so
        // a null view throws, and a missing itemId yields an empty label.
        if (AppContextHolder7.current().isDebugBuild) {
            val view = first as SparkView
            val itemId = (second as BulletinSchemaItem).itemId
            view.showDebugLabel(itemId ?: "", Corner.LEFT_TOP)
        }
    }

    fun showHistoryTips() {
        // Both casts allow null; a null icon never passes the visibility check below, so no
        // tooltip is shown.
        val iconView: View? = second as TuxIconView?
        val sparkContext = first as SparkContext?
        var model: AdWebModel? = null
        // When the plugin utilities exist and interceptHistoryTips returns true, nothing is shown;
        // a null lookup lets the default flow continue.
        val utils = pluggableSpi(IAdWebUIUtils::class.java) as IAdWebUIUtils?
        if (utils == null || !utils.interceptHistoryTips(sparkContext, null)) {
            try {
                // Without a SparkContext, model stays null and is passed as null to
                // shouldShowHistoryTips.
                if (sparkContext != null) {
                    model = sparkContext.LJ(AdWebModel::class.java)
                }
                // All three conditions must hold: the service approves, the icon exists, and it is
                // VISIBLE, so INVISIBLE or GONE icons skip the tooltip.
                if (ServiceManager.get().getService(IAdWebUIUtils::class.java).shouldShowHistoryTips(model) && iconView != null
                        && iconView.visibility == View.VISIBLE) {
                    val activity: Activity? = ActivityTracker.topActivity()
                    // A missing top activity, or one that resolves to no host context, ends the
                    // method without showing anything or storing the flag.
                    if (activity != null) {
                        val hostContext = ActivityResolver2.resolve(activity)
                        if (hostContext != null) {
                            val builder = TooltipBuilder2(hostContext)
                            val config = builder.config
                            config.anchor = iconView
                            // For example, value 1 places the tooltip below the icon, while 0 or 2
                            // place it above.
                            config.position = if (value == 1) PopupPosition4.BOTTOM else PopupPosition4.TOP
                            builder.setBackgroundAttr(R.attr.zn)
                            builder.text = iconView.context.getString(R.string.a3b)
                            val updatedConfig = builder.config
                            // The tooltip stays for 5000 ms, is adjusted to fit the screen and
                            // dismisses itself.
                            updatedConfig.duration = 5000L
                            updatedConfig.adjustToScreen = true
                            builder.setAutoDismiss(true, null)
                            val tooltip = builder.build()
                            // The built tooltip is stored in the shared
                            // AdWebBarCache.currentTooltip before show, replacing any earlier
                            // reference held there.
                            AdWebBarCache.currentTooltip = tooltip
                            tooltip.show()
                            // Once shown, the model is updated so shouldShowHistoryTips is false
                            // and showedHistoryTips is true.
                            if (model != null) {
                                model.setShouldShowHistoryTips(false)
                                model.setShowedHistoryTips(true)
                            }
                            if (sparkContext != null) {
                                val listener = sparkContext.LJ(AdWebListener::class.java)
                                if (listener != null) {
                                    listener.onHistoryTipsShown()
                                }
                            }
                            val service = ServiceManager.get().getService(IUserService::class.java)
                            // tips are remembered per user, or under "default" when no user is known
                            val uid = service?.currentUser?.uid ?: "default"
                            // The flag is stored as true in the "iab_history_tips" repository
                            // under the uid key, and the early return skips the rest of the
                            // method.
                            Keva.getRepo("iab_history_tips").storeBoolean(uid, true)
                            return
                        }
                    }
                }
            } catch (e: Exception) {
                // showing the tips is optional; failures are ignored
            }
        }
    }

    public override fun toString(): String {
        // The id prefix shows in logs which branch the runnable was built for.
        return id.toString() + "_" + super.toString()
    }

    companion object {
        @JvmStatic
        fun runStartSettling(runnable: ARunnableS22S0201000_16) {
            TraceLogger.begin("AdPopUpWebBottomSheetBehavior@e11a.setState${'$'}2")
            // The value field is passed as the target state, with second as the child view, which
            // may be null.
            try {
                (runnable.first as AdPopUpWebBottomSheetBehavior).startSettlingAnimation(runnable.second as View?, runnable.value)
            } catch (it: Throwable) {
                if (!ExceptionFilter.isHandled(it)) {
                    throw it
                }
            }
            TraceLogger.end("AdPopUpWebBottomSheetBehavior@e11a.setState${'$'}2")
        }

        @JvmStatic
        fun runPostHandle(runnable: ARunnableS22S0201000_16) {
            TraceLogger.begin("SparkMultiViewsManager@2f75.commonPostHandle${'$'}1")
            try {
                // Exceptions from the callback or the debug label go through ExceptionFilter here;
                // postHandle itself catches nothing.
                runnable.postHandle()
            } catch (it: Throwable) {
                if (!ExceptionFilter.isHandled(it)) {
                    throw it
                }
            }
            TraceLogger.end("SparkMultiViewsManager@2f75.commonPostHandle${'$'}1")
        }

        @JvmStatic
        fun runShowHistoryTips(runnable: ARunnableS22S0201000_16) {
            TraceLogger.begin("IABHistoryUtils@9775.showHistoryTips${'$'}1")
            try {
                // Exceptions inside showHistoryTips are already caught there, so this filter
                // mainly sees failures from the casts and the intercept call made before its try.
                runnable.showHistoryTips()
            } catch (it: Throwable) {
                if (!ExceptionFilter.isHandled(it)) {
                    throw it
                }
            }
            TraceLogger.end("IABHistoryUtils@9775.showHistoryTips${'$'}1")
        }
    }
}
