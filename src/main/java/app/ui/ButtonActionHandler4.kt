/*
 * Handles a button click by its action string: it opens a route for a valid schema URL, closes,
 * refreshes through the optional callback, or rejects any other action. In every branch the
 * caller's action2 runs first, and then the outcome is recorded on resultTracker under
 * "perform_button_action".
 */
package app.ui

import android.content.Context
import com.bytedance.router.SmartRouter
import org.json.JSONObject

class ButtonActionHandler4(
    private val context: Context,
    private val productName: String,
    private val resultTracker: ResultTracker,
) {

    fun performButtonAction(
        type: String,
        action: String,
        url: String,
        jsonCallback: JsonCallback4?,
        action2: () -> Unit,
    ) {
        // This tracking payload goes with each successful result and with the unknown-action
        // error, but not with the invalid-schema error.
        val refresh = JSONObject()
        refresh.put("action_type", action)
        refresh.put("ui_type", type)
        refresh.put("reason", "click_button")
        if (action == ButtonActionType.OPEN_SCHEMA.value) {
            // An invalid URL still runs action2 but opens nothing, and the schema error is
            // recorded with no payload.
            if (StringUtils2.isValidSchema(url)) {
                val builder = SmartRouter.buildRoute(context, url)

                builder.withParam("product", productName)
                builder.open()
                action2.invoke()
                resultTracker.recordEnd(null, "perform_button_action", refresh)
            } else {
                action2.invoke()
                resultTracker.recordError(
                    "perform_button_action",
                    ButtonActionErrors.PERFORM_BUTTON_ACTION_SCHEMA_PARAM_NULL,
                    null
                )
            }
        } else if (action == ButtonActionType.CLOSE.value) {
            action2.invoke()
            resultTracker.recordEnd(null, "perform_button_action", refresh)
        } else if (action == ButtonActionType.REFRESH.value) {
            action2.invoke()
            // This is skipped silently when no callback was given, and the refresh is still
            // recorded as done.
            jsonCallback?.onRefresh()
            resultTracker.recordEnd(null, "perform_button_action", refresh)
        } else {
            action2.invoke()
            resultTracker.recordError(
                "perform_button_action",
                ButtonActionErrors.PERFORM_BUTTON_ACTION_UNKNOWN_ACTION,
                refresh
            )
        }
    }

}
