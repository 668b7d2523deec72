/*
 * Drives the mall's diversion back button from mall status changes. Each MallStatusContext arrives
 * in onStatusChanged, which attaches a listener to the back button service when the mall is
 * entered and detaches it, hiding any shown button, when the mall is left. In a logged-in state it
 * takes a DiversionTargetResCfg from one of three places: the mall tab config, a pay-to-mall
 * deferred JSON result, or a config held back earlier. It then hands that config to
 * showDiversionButton. The shown button's handle and the held-back config carry state from one
 * status change to the next.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.mall.ShopMallMixFragment
import com.ss.android.ugc.aweme.ecommerce.ug.backbutton.service.IEcUgBackButtonServiceOfficial
import com.ss.android.ugc.aweme.ecommerce.ug.btm.IEcUgBtmService
import com.ss.android.ugc.aweme.ecommerce.ug.common.model.DiversionTargetResCfg
import com.ss.android.ugc.aweme.ecommerce.ug.pay.IEcUgPayToMallService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS545S0100000_18
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import java.util.concurrent.CancellationException

class BackButtonStatusHandler(
    private val mallFragment: ShopMallMixFragment,
) : PageLifecycleListener3 {

    /**
     * Kept in a field so that detach receives the very object that was passed to attach.
     */
    private val listener = AwS545S0100000_18(this, 3084)

    /**
     * Handle returned by the last showDiversionButton call; it is null when the service is missing
     * or the mall has been left.
     */
    private var hideable: Hideable? = null

    /**
     * Config held back because the mall tab config came from cache; it is consumed by the
     * close-landing-page branch of onStatusChanged.
     */
    private var pendingCfg: DiversionTargetResCfg? = null

    override fun onEnter() {
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun onStatusChanged(q: MallStatusContext) {
        // Lifecycle: attach/detach based on mall status
        if ((q.currentStatus == MallStatus.IN_MALL_HOMEPAGE &&
                q.previousStatus == MallStatus.OUT_OF_MALL) ||
            (q.currentStatus == MallStatus.IN_MALL_NOT_LOGIN &&
                q.previousStatus == MallStatus.OUT_OF_MALL)
        ) {
            // Only a transition straight from OUT_OF_MALL attaches, so status changes inside the
            // mall do not attach the listener again.
            pluggableSpi(IEcUgBackButtonServiceOfficial::class.java)
                ?.attach(listener)
        } else if (q.currentStatus == MallStatus.OUT_OF_MALL) {
            // Hide before dropping the handle, because once it is null the shown button can no
            // longer be reached from this class.
            hideable?.hide()
            hideable = null
            pluggableSpi(IEcUgBackButtonServiceOfficial::class.java)
                ?.detach(listener)
        }

        // Everything below needs the logged state, while the attach and detach above also run for
        // other statuses such as IN_MALL_NOT_LOGIN.
        if (!q.isInMallLoggedState()) return

        val mallParams = MallTabState.getMallTabConfig()

        // Show diversion button if in logged state and has config
        if (q.statusInfo.isFirstEnterTabInRouteSession && mallParams != null) {
            val diversionCfg = mallParams.diversionInfo?.diversionConfig
            if (diversionCfg != null) {
                // With a cached tab config the button is not shown yet; it waits until a homepage
                // entry from closing a landing page finds no live pay deferred. Both steps can
                // fall in one call: a first homepage entry after closing a full-screen landing
                // page with no deferred stores the config and then shows it at once.
                if (mallParams.isCacheHit) {
                    pendingCfg = diversionCfg
                } else {
                    showDiversionButton(diversionCfg, mallParams)
                }
            }
        }

        // Handle pay-to-mall deferred (only in IN_MALL_HOMEPAGE)
        if (q.currentStatus == MallStatus.IN_MALL_HOMEPAGE) {
            val entryType = q.statusInfo.entryType
            if (entryType == MallEntryType2.CLOSE_LANDING_PAGE_FULL_SCREEN ||
                entryType == MallEntryType2.CLOSE_LANDING_PAGE_HALF_SCREEN
            ) {
                val payToMallService = pluggableSpi(IEcUgPayToMallService::class.java)
                val deferred = payToMallService?.getPayToMallDeferred()
                // A cancelled deferred is treated like none, so the held-back config is shown
                // instead.
                if (deferred != null && !deferred.isCancelled) {
                    LifecycleUtils2.launchInFragment(
                        fragment = mallFragment,
                    ) {
                        TraceSection.begin("EcMallTabStatusHandlerForBackButton@768.onMallStatusChanged\$2")

                        // Suspends until the pay-to-mall result arrives, and the button is then
                        // shown with the mallParams read in this call, even if the status has
                        // changed meanwhile.
                        val jsonObject = deferred.await()
                        val cfg = try {
                            // The target type comes from typeOf when the init config enables it,
                            // and from a TypeToken otherwise. If the parser throws s, or the
                            // result is not a DiversionTargetResCfg, cfg is null and nothing is
                            // shown.
                            GsonProtectorUtils.fromJson(
                                JsonMapUtils6.getGson(),
                                jsonObject,
                                ServiceLocator9.getEcInitConfig()
                                    ?.takeIf { it.getKotlinTypeOfEnable() }
                                    ?.let { typeOf<DiversionTargetResCfg>().javaType }
                                    ?: object : TypeToken<DiversionTargetResCfg>() {}.getType()
                            ) as? DiversionTargetResCfg
                        } catch (_: s) {
                            null
                        }
                        if (cfg != null) {
                            showDiversionButton(cfg, mallParams)
                        }

                        TraceSection.end("EcMallTabStatusHandlerForBackButton@768.onMallStatusChanged\$2")
                    }
                } else if (pendingCfg != null) {
                    // Copied to a local and cleared first, so a held-back config is shown at most
                    // once on this path. The !! relies on the null check above, which a mutable
                    // property cannot carry over.
                    val mainCfg = pendingCfg
                    pendingCfg = null
                    showDiversionButton(mainCfg!!, mallParams)
                }
            }
        }
    }

    override fun onExit() {
    }

    private fun showDiversionButton(cfg: DiversionTargetResCfg, mallParams: MallLaunchParams?) {
        // Predict BTM entity
        val btmEntity = if (AppContextHolder.isEnabled()) {
            val code = buildString {
                append(EcCodeEnum.DIVERSION_BACK_BUTTON.getCCode())
                append('.')
                append(BtmIconCode.DIVERSION_BACK_BUTTON.getDCode())
            }
            BtmEntity(
                BtmTokenRequest().apply {
                    this.code = code
                    pageFinder = PageFinder.via(mallFragment)
                },
                null
            )
        } else {
            try {
                BtmEntity(
                    BtmTokenRequest().apply {
                        this.code = buildString {
                            append(EcCodeEnum.DIVERSION_BACK_BUTTON.getCCode())
                            append('.')
                            append(BtmIconCode.DIVERSION_BACK_BUTTON.getDCode())
                        }
                        pageFinder = PageFinder.via(mallFragment)
                    },
                    null
                )
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that a coroutine being cancelled is not reported as
                // an error.
                throw e
            } catch (e: Throwable) {
                ErrorReporter19.reportError(e)
                Result2.constructor_impl(createFailure(e))
                null
            }
        }

        // Show diversion back button
        hideable = pluggableSpi(IEcUgBackButtonServiceOfficial::class.java)
            ?.showDiversionBackButton(
                fragment = mallFragment,
                backButtonContainer = getOrCreateBackButtonContainerView(),
                cfg = cfg,
                extraParams = HashMap<String, Any>().apply {
                    put(
                        "enter_from",
                        if (SettingsHelper.isHomepageMall()) "homepage_mall" else "mall"
                    )
                    val mallExtraInfo = mallParams?.mallExtraInfo
                    MapUtils.putNonNullPairs(
                        this,
                        Pair("mall_extra_info", mallExtraInfo)
                    )
                    val previousPage = mallParams?.previousPage
                    MapUtils.putNonNullPairs(
                        this,
                        Pair("previous_page", previousPage)
                    )
                    put("page_name", "mall")

                    // Added last, so any BTM extra with the same key replaces the value put above,
                    // such as page_name.
                    pluggableSpi(IEcUgBtmService::class.java)?.getExtraParams(btmEntity)?.let { params ->
                        putAll(params)
                    }
                },
                callback = AwS545S0100000_18(this, 3085),
            )
    }

    // Looks up the back button container once and caches it on the fragment
    private fun getOrCreateBackButtonContainerView(): ViewGroup? {
        // A container already cached on the fragment is reused; a failed lookup caches null, so
        // the next call searches again.
        var view: View? = mallFragment.backButtonContainer
        if (view == null) {
            // This is null before the fragment's view exists. A found view must be a FrameLayout,
            // or the cast below throws.
            view = mallFragment.view?.findViewById<View>(R.id.hnc)
            mallFragment.backButtonContainer = view as FrameLayout?
        }
        return view as ViewGroup?
    }
}
