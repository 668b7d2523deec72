/*
 * Handles a bridge call that stores a survey result sent from the web side. It resolves the host
 * activity and bridge view, then gets the NPSSurveyJSBViewModel for the fragment found from that
 * view within the activity. It writes a new SearchStateRecord into that view model and answers
 * with an empty PanelStatusResultModel. Without a HostActivity it rejects the call, and the view
 * model is left untouched.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.viewmodel.NPSSurveyJSBViewModel

/**
 * NpsSurveyHandler
 *
 * 将前端传入的问卷结果写入 [NPSSurveyJSBViewModel]。
 */
class NpsSurveyHandler : SearchFeedbackToastMethod() {
    override fun handle(model: XBaseParamModel, block: CompletionBlock, t: BridgeContext2) {
        // Smart-casts the params; a model of any other type throws ClassCastException before any
        // callback fires.
        model as SearchFeedbackToastParams
        val activity = IBridgeSdkContext?.activity() as? HostActivity
        val view = IBridgeSdkContext?.getView()
        if (activity != null) {
            val viewModel = SafViewModelProviders.forView(FragmentFinder2.find(view), activity)
                .get(NPSSurveyJSBViewModel::class.java)
            viewModel.surveyRecord = SearchStateRecord().apply {
                // Only the exact string "success" sets active; a null or any other type gives
                // false.
                active = "success" == model.type
                content = model.content
                duration = model.duration.toLong()
            }
            val result = ModelFactory.create(PanelStatusResultModel::class.java, null) as XBaseResultModel
            // Success is sent only after surveyRecord is assigned, so the view model holds the new
            // record by the time the web side is told.
            block.onSuccess(result, "")
        } else {
            // Rejects with code 0. Exactly one callback fires on either branch.
            BridgeCallbacks.reject(block, 0, "Activity is null!", null)
        }
    }
}
