/*
 * Reports a guidance button's action type and reacts to the outcome. On success it marks the
 * button holder loaded, opens the button schema when it is non-empty, and posts
 * GuidanceCardActionContinuation on the fast main dispatcher. On failure it posts
 * GuidanceButtonClickContinuation with a message to show. The trace section brackets the whole
 * flow.
 */
package app.ui

import android.content.Context
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.highlights.model.ECGuidanceButton
import com.ss.android.ugc.tiktok.lite.R

internal suspend fun guidanceButtonClick(
    actionType: Int,
    buttonHolder: ButtonActionHolder,
    button: ECGuidanceButton,
    context: Context,
    resultHolder: ConfirmResultHolder,
    buttonToastResId: () -> Unit,
    buttonToastStr: (String) -> Unit
) {
    DebugTrace.beginSection("EcGuidanceCard@cba2.genButtonClickListener$1$1$1")
    val reportActionResp = ReportActionRepository.reportAction(actionType)
    // An exception inside reportAction comes back as a new BaseResponse, so that case also lands
    // in one of these branches.
    if (reportActionResp.isSuccess) {
        buttonHolder.loaded = true
        if (StringUtils3.isNotEmpty(button.schema)) {
            SmartRouter.buildRoute(context, button.schema).open()
        }
        CoroutineLauncher.launchInContext(
            DispatcherHolder.fastMainDispatcher,
            GuidanceCardActionContinuation(resultHolder, buttonToastResId)
        )
    } else {
        val errorMessage = reportActionResp.message
        // An empty server message falls back to the R.string.squ text.
        val toastStr = if (errorMessage.isNotEmpty()) errorMessage else {
            context.getString(R.string.squ)
        }
        CoroutineLauncher.launchInContext(
            DispatcherHolder.fastMainDispatcher,
            GuidanceButtonClickContinuation(resultHolder, buttonToastStr, toastStr)
        )
    }
    DebugTrace.endSection("EcGuidanceCard@cba2.genButtonClickListener$1$1$1")
}
