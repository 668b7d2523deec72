/*
 * Rule for enter_video_post_page: it requires four creation params and uses a 100 ms duplicate
 * window with an empty key, so any two reports in that window collide. Entries from a draft or the
 * continue popup restore prop state and go to PropDraftHandler. Other entries are checked against
 * the resource params expected from enter_video_edit_page.
 */
package app.ui

class EnterVideoPostPageRule : EventDefinition {

    override val eventName: String = "enter_video_post_page"
    override val result: List<String> = emptyList()

    override fun prepare(params: Map<String, String?>) {
        // No state needed
    }

    override fun requiredParams(): List<String> = listOf(
        "content_source",
        "content_type",
        "shoot_way",
        "creation_id"
    )

    override fun dedupKey(params: Map<String, String?>): String = ""
    override fun dedupWindow(): Long = 100L

    override fun report(params: Map<String, String?>) {
        if (params["enter_method"] == "click_draft" || params["enter_method"] == "click_continue_popup") {
            EventState.applyPropState(
                params["from_prop_id"],
                params["from_prop_resource_id"],
                params,
                effect = false
            )
            PropDraftHandler.handle(params)
            // Draft entries skip the mismatch check completely.
            return
        }
        EventValidationUtils.reportParamMismatch(
            eventName = "enter_video_post_page",
            sourceEvent = "enter_video_edit_page",
            params = params,
            expectedResources = PropEventParams.buildResourceParams(params, FlagHolder9(false))
        )
    }
}
