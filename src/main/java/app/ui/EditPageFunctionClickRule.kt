/*
 * Rule for edit_page_function_click whose only effect is on state: a click on
 * image_video_separate_switch marks the current creation as separated. No params are required and
 * nothing is reported.
 */
package app.ui

class EditPageFunctionClickRule : EventDefinition {
    override val eventName: String
        get() = "edit_page_function_click"
    override val result: List<String>
        get() = emptyList()

    override fun prepare(params: Map<String, String?>) {
        if (params["function"] == "image_video_separate_switch") {
            EventState.creationState.imageVideoSeparate = true
        }
    }

    override fun requiredParams(): List<String> = emptyList()
    override fun dedupKey(params: Map<String, String?>): String = ""
    /**
     * Zero turns off the validator's duplicate check.
     */
    override fun dedupWindow(): Long = 0L

    override fun report(params: Map<String, String?>) {}

}
