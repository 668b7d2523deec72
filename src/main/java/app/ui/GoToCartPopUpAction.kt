/*
 * Handles a click on the go-to-cart pop-up. It logs a pop-up click event with the error code and
 * previous page. For button action types 3 and 4 it then opens the cart through CartFormResolver,
 * using a jump-source token from BtmSDK. Other action types are logged as "stay" and open nothing.
 */
package app.ui

import android.content.Context
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.ecommerce.api.model.ButtonAction

class GoToCartPopUpAction(
    private val context: Context,
    private val buttonAction: ButtonAction?,
    private val errorCode: Int,
    private val trackParams: Map<String, Any>?
) : Function1<Any?, Unit> {

    override fun invoke(input: Any?) {
        // Without a button action, nothing is logged or opened.
        if (buttonAction == null) return
        val actionType = buttonAction.buttonActionType
        // The event falls back to an empty previous page, but navigation receives the raw value,
        // which may be null.
        val previousPage = trackParams?.get("previous_page") as? String ?: ""

        if (actionType == 3 || actionType == 4) {
            // Types 3 and 4 without a schema return before any event is logged.
            val schema = buttonAction.buttonActionInfo?.schema ?: return
            EventTracker28.track(
                "tiktokec_popup_click", mapOf(
                    "error_code" to errorCode.toString(),
                    "popup_name" to "go_to_cart",
                    "previous_page" to previousPage,
                    "action_type" to "enter"
                )
            )
            // The page finder comes from the currently resumed page, and the source token and
            // report params use the same fixed identifier.
            val pageFinder = PageFinder.via(BtmSDK.getCurrentResumedPage())
            val sourceToken = BtmSDK.createJumpSourceBtmToken("c869003.d72822", pageFinder, null)
            val reportParams = BtmSDK.createReportParams("c869003.d72822", pageFinder)
            val eventConfig: EventConfig = DefaultEventConfig()
            eventConfig.setEvent(LaneParamsAction(previousPage, reportParams, 17))
            eventConfig.setSilent(false)
            CartFormResolver.navigate(
                context, trackParams?.let { HashMap(it) }, null, null,
                trackParams?.get("previous_page") as? String, schema, false,
                sourceToken
            )
        } else {
            EventTracker28.track(
                "tiktokec_popup_click", mapOf(
                    "error_code" to errorCode.toString(),
                    "popup_name" to "go_to_cart",
                    "previous_page" to previousPage,
                    "action_type" to "stay"
                )
            )
        }
    }
}
