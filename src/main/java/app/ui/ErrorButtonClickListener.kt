/*
 * Click listener for bottom-sheet buttons: it runs the button's action through a new
 * ButtonActionHandler and sends close results to the fragment's callback.
 */
package app.ui

import android.content.Context
import android.view.View
import com.ss.android.ugc.aweme.pipo.errorsdk.ErrorActionButton
import com.ss.android.ugc.aweme.pipo.errorsdk.fragment.ErrorCodeSdkBottomSheetFragment

class ErrorButtonClickListener(
    private val fragment: ErrorCodeSdkBottomSheetFragment,
    private val page: String,
    private val button: ErrorActionButton,
    private val context: Context,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // If the fragment has no analytics set, the click is ignored; ErrorActionHandler sets it
        // before showing the sheet.
        val nonnullAnalytics = fragment.analytics ?: return
        val actionType = button.actionType
        val callback = fragment.callback
        // The handler gets fragment.page, while the action gets this listener's page.
        ButtonActionHandler(context, fragment.page.orEmpty(), nonnullAnalytics).performButtonAction(
            page = page,
            actionType = actionType,
            actionParams = button.actionParams,
            callback = callback,
            extraCloseCallback = { closeAction, _ ->
                callback?.handleResult(closeAction, ErrorIconMapper.buildErrorJson(page, actionType))
            }
        )
    }
}
