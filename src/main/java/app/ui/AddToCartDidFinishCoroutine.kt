/*
 * Runs once an add-to-cart request has finished, and does nothing but tracing unless the result is
 * present and its code is OK. On success it works in two steps that do not depend on each other.
 * First it plays the cart animation, or shows a blocking toast when the animation guard applies.
 * Then it reads the result's exception UX and shows either a tick toast or an exception panel with
 * tracking parameters. Both steps read views from the view model's page host, so they do nothing
 * visible when there is no host.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.ecommerce.api.model.ExceptionUX
import com.ss.android.ugc.aweme.ecommerce.api.model.ToastContent
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.model.AddToCartData
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS545S0100000_18
import kotlinx.coroutines.CoroutineScope

/**
 * Holds everything the completion step needs and is invoked once as a suspend lambda on a
 * coroutine scope.
 */
class AddToCartDidFinishCoroutine(
    private val result: AddToCartResult?,
    private val pdpSameRecommend: PdpSameRecommend,
    private val view: View,
    private val toastView: View?,
    private val sessionKey: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The begin here pairs with the end at the bottom of invoke, which every path reaches
        // because invoke has no early return.
        TraceSection.begin("PdpRecommendMgr@1e65.addRecommendedItemToCart\$2\$addToCartDidFinish\$1")
        if (result != null && result.isCodeOK) {
            val dj = pdpSameRecommend
            val context: Context = view.context
            // Plays the add-to-cart animation unless the guard blocks it, in which case a toast is shown instead
            try {
                // Stays false if the switch lookup throws, so a failing switch still lets the
                // guard below be consulted.
                var bypassCheck = false
                try {
                    bypassCheck = CartCheckSwitch.isDisabled()
                } catch (e: Exception) {
                }
                // The guard is checked only when the switch is not disabled; when it blocks and
                // toastView is null, nothing is shown at all.
                if (!bypassCheck && CartAnimationGuard.shouldBlock()) {
                    if (toastView != null) {
                        val toast = ToastBuilder(toastView)
                        toast.setMessageRes(R.string.fdb)
                        toast.show()
                    }
                } else {
                    var scrolled = false
                    val scrollView = dj.viewModel.pageHost?.getScrollView()
                    if (scrollView != null) {
                        // A direction of -1 asks whether the view can still scroll up, so this is
                        // true whenever the page is not at its top.
                        scrolled = scrollView.canScrollVertically(-1)
                    }
                    val offset: Int? = dj.viewModel.pageHost?.getAnimationOffset()
                    val host = dj.viewModel.pageHost
                    val rootView: View?
                    val group: ViewGroup?
                    if (host != null) {
                        // Root view and container come from the same host, and both fall back to
                        // null together when there is no host.
                        rootView = host.owner.rootView
                        group = host.getContainer()
                    } else {
                        rootView = null
                        group = null
                    }
                    CartAnimator.play(
                        context,
                        null,
                        sessionKey,
                        scrolled,
                        offset,
                        rootView,
                        group,
                        dj.viewModel.pageHost?.getContainer(),
                        null
                    )
                }
            } catch (e: Throwable) {
                // Catching Throwable keeps an animation failure from skipping the result toast
                // handling below.
                ErrorReporter19.report("executeCartAnimation Exception:${e.message}")
            }
            val dj1 = pdpSameRecommend
            val context1 = view.context
            val data: AddToCartData? = result.data
            val exceptionUX = data?.exceptionUX
            val toastContent = exceptionUX?.toastContent
            // Falls back to an empty message when the data, exception UX or toast content is
            // missing.
            val toastMessage = toastContent?.message ?: ""
            // Every branch yields null when data is null and data.exceptionUX otherwise, so ux
            // always equals data?.exceptionUX.
            val ux: ExceptionUX? = if (data == null || exceptionUX == null || toastContent == null) {
                if (data == null) null else data.exceptionUX
            } else {
                data.exceptionUX
            }
            val view1 = dj1.viewModel.pageHost?.owner?.rootView
            if (view1 != null) {
                val exceptionUXType = ux?.exceptionUXType
                // Only exception UX type 9 takes the panel branch; a missing ux or type, or any
                // other type, shows the tick toast with toastMessage.
                if (ux == null || exceptionUXType == null || exceptionUXType != 9) {
                    val toast = ToastBuilder(view1)
                    toast.setMessage(toastMessage)
                    toast.setIcon(R.raw.icon_tick)
                    toast.setIconTint(
                        ThemeUtils.resolveColor(R.attr.e5, context1)
                    )
                    toast.show()
                } else {
                    // The state is reset before handled is set, so the flag set next is not undone
                    // by the reset in this method.
                    dj1.viewModel.cartExceptionState.reset()
                    val model: PdpViewModel = dj1.viewModel
                    model.cartExceptionState.handled = true
                    val param: IPdpStarter.PdpEnterParam? = model.enterParam
                    val trackParams = param?.trackParams
                    // Copies the entry's track params into a new map, so adding previous_page does
                    // not change the enter param's own map.
                    val params: HashMap<String, Any?> = if (param == null || trackParams == null) {
                        HashMap()
                    } else {
                        HashMap(trackParams)
                    }
                    params["previous_page"] = "product_detail"
                    // The vertical offset is the view model's toastOffset, or 92 dp converted when
                    // that is null, and then 8 dp more is added.
                    val i = dj1.viewModel.toastOffset ?: DimenUtils3.toInt(DpConverter.dpToPx(92))
                    val i1 = DimenUtils3.toInt(DpConverter.dpToPx(8)) + i
                    val message: String?
                    val disclosureText: String?
                    val uriMacro: String?
                    val actionType: Int?
                    val toastContent1: ToastContent? = ux.toastContent
                    // When the exception UX has no toast content, all four panel fields are passed
                    // as null.
                    if (toastContent1 != null) {
                        message = toastContent1.message
                        disclosureText = toastContent1.disclosureText
                        uriMacro = toastContent1.schema
                        actionType = toastContent1.actionType
                    } else {
                        actionType = null
                        uriMacro = null
                        disclosureText = null
                        message = null
                    }
                    val s = AwS545S0100000_18(dj1, 3073)
                    NoNetHandler.show(
                        view1,
                        true,
                        i1,
                        message,
                        disclosureText,
                        uriMacro,
                        params,
                        0,
                        actionType,
                        s,
                        null
                    )
                }
            }
        }
        TraceSection.end("PdpRecommendMgr@1e65.addRecommendedItemToCart\$2\$addToCartDidFinish\$1")
    }
}
