/*
 * Adds new_dm_flow, set to "1" or "0" by the single-mode gate, only for the four message-related
 * report types; any other type gets an empty map.
 */
package app.ui

class DmFlowParamProvider : CommentFilterParamsProvider {
    override fun getParams(params: SearchReportParams): Map<String, String> {
        val out = mutableMapOf<String, String>()
        if (params.reportType == "im" || params.reportType == "im_group_chat" || params.reportType == "im_typing_recommendation" || params.reportType == "text_to_sticker") {
            out["new_dm_flow"] = if (SingleModeGate.isEnabled()) "1" else "0"
        }
        return out
    }
}
