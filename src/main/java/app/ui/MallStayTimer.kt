/*
 * Process-wide timing and flag state for mall tab tracking that other classes read and write, such
 * as the click event, which reads the show, click and cold-task times. It also caches the
 * first-install and first-show checks and records the landing deeplink. Both caches are filled
 * lazily and are never cleared here.
 */
package app.ui

import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.hybrid.spark.page.SparkActivity
import com.ss.android.ugc.aweme.utils.ActivityStack
import java.util.concurrent.CancellationException

object MallStayTimer {
    var tabShowTime: Long = 0
    var tabClickTime: Long = 0
    var coldStartFlag = false
    @Volatile var landingDeeplinkFlag = false
    @JvmField var landingDeeplinkHost: String? = null
    var firstInstallCache: Boolean? = null
    var firstShowCache: Boolean? = null
    /**
     * Starts at -1, and the click event adds its cold-task timings only when this value is above
     * 0.
     */
    var coldTaskStartTime: Long = -1
    var coldbootToClickDuration: Long = -1
    var trackingEnabled = true
    var landingDeeplinkTitle: String = ""
    var tabLifecycleStart: Long = -1


    /**
     * Builds "homepage_" plus the first element from EnterFromResolver. "homepage_mall" resolves
     * against "Shop", and any other tab resolves against "SHOP_MALL".
     */
    fun buildTabKey(activity: HostActivity, tab: String): String =
        StringBuilderUtils.finish(
            StringBuilderUtils.newBuilder().append("homepage_").append(
                EnterFromResolver.resolve(
                    activity,
                    if (tab == "homepage_mall") "Shop" else "SHOP_MALL"
                ).first
            )
        )

    /**
     * Computed once and cached. A failing check is logged and cached as false, so it is not
     * retried.
     */
    fun isFirstInstallAndFirstLaunch(): Boolean {
        if (firstInstallCache == null) {
            firstInstallCache = try {
                GateChecker.checkFirstInstallAndLaunch()
            } catch (e: Exception) {
                PaymentLogger2.logError("Feed0VVManagerUtils.isFirstInstallAndFirstLaunch() error")
                false
            }
        }
        return firstInstallCache == true
    }

    /**
     * Cached on the first call as true when the storage key is absent. Later calls do not read
     * storage again.
     */
    fun isFirstShow(): Boolean {
        if (firstShowCache == null) {
            firstShowCache = !KevaRepo.contains("is_first_show_mall")
        }
        return firstShowCache == true
    }

    /**
     * Before ContextProvider is initialized, failures are reported rather than thrown, but
     * cancellation still propagates. After initialization, errors reach the caller.
     */
    fun setLandingDeeplink(deeplink: String?) {
        if (ContextProvider.isInitialized()) {
            applyLandingDeeplink(deeplink)
        } else {
            try {
                applyLandingDeeplink(deeplink)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                ErrorReporter19.report(e)
            }
        }
    }

    private fun applyLandingDeeplink(deeplink: String?) {
        // Null or blank input clears the flag but leaves landingDeeplinkHost at its previous
        // value.
        landingDeeplinkFlag = deeplink?.takeIf { it.isNotBlank() } != null
        if (landingDeeplinkFlag) {
            val uri = UriProtector.parse(deeplink)
            // Keeps scheme, "://", host and path, so the query and fragment are dropped.
            landingDeeplinkHost = StringBuilderUtils.finish(
                StringBuilderUtils.newBuilder()
                    .append(uri.scheme)
                    .append("://")
                    .append(uri.host)
                    .append(uri.path)
            )
            PaymentLogger2.log(
                StringBuilderUtils.finish(
                    StringBuilderUtils.newBuilder().append("ShopTab landingDeeplinkHost schema: ")
                        .append(uri.scheme).append(" host:").append(uri.host).append(" path:")
                        .append(uri.path)
                )
            )
        }
    }

    /**
     * True when the top activity is a PageNodeHolder, or its class name equals SparkActivity's
     * exactly, so subclasses do not match. When there is no top activity it returns false and logs
     * nothing.
     */
    fun isECBizPage(): Boolean {
        val topActivity = ActivityStack.getTopActivity()
        var isEc = false
        if (topActivity != null) {
            if (topActivity is PageNodeHolder || topActivity::class.java.name == SparkActivity::class.java.name) {
                isEc = true
            }
            PaymentLogger2.log(
                StringBuilderUtils.finish(
                    StringBuilderUtils.newBuilder()
                        .append("ShopMainLifeCycle stay_time isECBizPage ").append(isEc)
                        .append(" topActivity = ").append(topActivity)
                )
            )
        }
        return isEc
    }
}
