/*
 * Requests a custom dot for the UG back-to-FYP bubble scene from the mall dot repository, inside a
 * trace section, tagging the request with the delivery action's deeplink and the request id.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bean.CustomDotGetParamsV2

class EcMallEntryUgDeliveryCoroutine(
    private val action: UgDeliveryEntryAction,
    private val requestId: String
) {
    suspend fun invoke() {
        TraceSection.begin(TRACE_NAME)
        val repository = MallDotSenderHolder().repository
        // The deeplink is passed as a string, or as null when the action carries no URI.
        repository.getCustomDot(
            CustomDotGetParamsV2(
                1, 0, 0, "", CustomDotScene.UG_BACK_FYP_SHOW_BUBBLE.value, null, null, null, null, null,
                action.deeplinkUri?.toString(), requestId, 2
            )
        )
        TraceSection.end(TRACE_NAME)
    }

    companion object {
        private const val TRACE_NAME = "EcMallEntryActionForUgDelivery@b643.handle\$2\$1"
    }
}
