/*
 * Rebuilds the collected elements of one payment and publishes the result. run first marks data
 * collection as unavailable in the view model, then looks up the method's details and derives
 * elements from them. It caches those elements under the method's key, merges them into the
 * payment's existing elements and drops invalid or repeated keys. Finally it pushes the updated
 * paymentInfo back into state. canCollectData is not set back inside run.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentCacheHelper
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentElement
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo

class PaymentInfoCollectJob(
    val viewModel: PaymentViewModel,
    val paymentInfo: PaymentInfo
) {
    suspend fun run(): Unit {
        // This runs before any lookup, so observers see canCollectData false while the elements
        // are being rebuilt.
        viewModel.setState { copy(paymentCollectState = paymentCollectState.copy(canCollectData = false)) }

        // Details are found by the method's token and the host from the loaded method list, and
        // either of these may be null.
        val methodDetails =
            PaymentMethodHelper.getPaymentMethodDetails(
                paymentInfo.paymentMethod?.token,
                viewModel.paymentMethodsData?.pipoHost,
                "payment_method"
            )

        val dataSourceElements = methodDetails?.getElements(
            paymentInfo.paymentMethod?.neededElementDTOS
        )

        // Caching is skipped when no elements were derived, but a null computed key is still
        // passed through.
        dataSourceElements?.apply {
            PaymentCacheHelper.cacheElements(paymentInfo.paymentMethod?.computeKey(), this)
        }

        paymentInfo.paymentMethodInfo?.let {
            val mergedElements = PaymentMethodHelper.mergePaymentElements(
                it.paymentElements,
                dataSourceElements
            )
            // keep elements with a valid key, dropping later duplicates of the same key
            it.paymentElements = if (mergedElements == null) {
                // A null merge result clears the list rather than keeping the old elements.
                emptyList()
            } else {
                // The first occurrence of each key wins. For example, keys [A, B, A] become [A,
                // B], keeping the first A's element.
                val seenKeys = LinkedHashSet<Any?>()
                val uniqueElements = ArrayList<PaymentElement>()
                for (element in mergedElements) {
                    if (ElementKeys.isValid(element.element) && !seenKeys.contains(element.element)) {
                        seenKeys.add(element.element)
                        uniqueElements.add(element)
                    }
                }
                uniqueElements
            }
        }

        // Publishes the same paymentInfo instance, which now holds the filtered elements.
        viewModel.setState { copy(paymentInfo = paymentInfo) }
    }

}
