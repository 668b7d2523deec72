/*
 * Runs the add-to-cart flow for a product detail page. It starts an animation task and an
 * add-to-cart request task at the same time in the given scope, waits for both, and then acts on
 * the request's boolean result. On success it passes the label, extra data, animation result and
 * exception to the view model's addToCart. An exception of UX type 9 resets the page lifecycle and
 * shows a no-network tip, and any other failure sends a toast event and shows a toast. The three
 * ObjectRef holders are passed to the request task and read only after it is awaited, so anything
 * it stores in them is visible here.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.api.model.ExceptionUX
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem
import kotlin.jvm.internal.AwS545S0100000_18
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class AddCartContinuation(
    private val viewModel: PdpViewModel,
    private val exceptionRef: ObjectRef<ExceptionUX>,
    private val view: View,
    private val labelRef: ObjectRef<String>,
    private val extraRef: ObjectRef<Any>,
    private val anchorView: View,
    private val skuItem: SkuItem,
    private val preloadCartInfo: String?,
) {
    suspend fun invokeSuspend(scope: CoroutineScope) {
        // The method has no early return, so every path reaches the matching end call at the
        // bottom.
        MethodTracer.begin("PdpViewModel@209a.addCart$1")
        // Both tasks start right away; their results are awaited in order.
        val annotation = scope.async(block = AddCartAnimationCoroutine(viewModel, view, anchorView))
        val annotation2 = scope.async(
            block = AddToCartCoroutine(viewModel, skuItem, view, this.preloadCartInfo, exceptionRef, labelRef, extraRef)
        )
        val initializerTimerContinuation = annotation.await()
        val initializerFetchContinuation = annotation2.await() // used as addToCartResult
        if (CartOptConfigHolder.isCartOptEnabled()) {
            // When the cart optimisation config is on, this flag is cleared only after both tasks
            // have finished and before the outcome is handled.
            viewModel.addCartSucceeded = false
        }
        val ref = exceptionRef.element
        // This runs on every call, so the view model's exception type becomes null when no
        // exception was stored.
        viewModel.exceptionUxType = ref?.exceptionUXType
        if (initializerFetchContinuation) {
            viewModel.addToCart(
                view.context, view, labelRef.element,
                extraRef.element, initializerTimerContinuation, exceptionRef.element
            )
        } else if (ref?.exceptionUXType == 9) {
            viewModel.pageLifecycle.reset()
            viewModel.pageLifecycle.shouldReload = true
            // Copying into a new HashMap keeps previous_page out of the view model's own entry
            // params; missing params start an empty map.
            val trackParams = HashMap<String, Any?>(viewModel.enterParam?.trackParams ?: emptyMap<String, Any?>())
            trackParams["previous_page"] = "product_detail"
            val offsetPx = (viewModel.selectedQuantity ?: DimenUtils2.dpToPx(DpConverter2.toPx(92))) +
                DimenUtils2.dpToPx(DpConverter2.toPx(8))
            val toastContent = exceptionRef.element?.toastContent
            val message = toastContent?.message
            val disclosureText = toastContent?.disclosureText
            val schema = toastContent?.schema
            NoNetHandler.showNoNetTip(
                view,
                false,
                offsetPx,
                message,
                disclosureText,
                schema,
                trackParams,
                0,
                0,
                AwS545S0100000_18(viewModel, 2743),
                null
            )
        } else {
            val trackParams = HashMap<String, Any?>(viewModel.enterParam?.trackParams ?: emptyMap<String, Any?>())
            // Each daInfo entry is added as a string and overwrites any entry param with the same
            // key; missing daInfo, or a null result from parseMap, leaves the map unchanged.
            exceptionRef.element?.toastContent?.daInfo?.let {
                JsonMapUtils6.parseMap(it)?.let { daInfoMap ->
                    for ((key, value) in daInfoMap) {
                        trackParams[key] = value.toString()
                    }
                }
            }
            // The toast event is sent with the merged params before the toast is shown.
            JsonEventParams.send("tiktokec_toast_show", trackParams)
            NoNetHandler.showToast(view, labelRef.element)
        }
        MethodTracer.end("PdpViewModel@209a.addCart$1")
    }
}
