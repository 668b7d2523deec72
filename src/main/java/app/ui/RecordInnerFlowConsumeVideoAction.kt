/*
 * Search action that can carry the consumed Aweme; its logging follows LogSwitch, and class
 * initialization registers it with an empty context handler.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

internal data class RecordInnerFlowConsumeVideoAction(
    val aweme: Aweme? = null
): SearchAction {
    override val isLog: Boolean
        get() = LogSwitch.isEnabled()

    companion object{
       init {
            getLast().contextRegistry.register(RecordInnerFlowConsumeVideoAction::class){
                _, _ ->
            }
        }
    }
}
