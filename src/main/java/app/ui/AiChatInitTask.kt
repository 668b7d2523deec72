/*
 * Waits on the chat settings flow through FlowOps.first with a ChatSettingsPredicate, and only
 * afterwards tells the component's message controller that settings are ready, all inside a trace
 * section.
 */
package app.ui

import com.ss.android.ugc.tools.chat.message.component.AiChatMessageFeatureComponent

class AiChatInitTask(
    val component: AiChatMessageFeatureComponent
) : suspend (Any?) -> Unit {

    override suspend fun invoke(scope: Any?) {
        Tracer.begin("AiChatMessageFeatureComponent@a7b8.init\$3")
        FlowOps.first(AiChatSettingsCenter.getInstance().getSettingsFlow(), ChatSettingsPredicate(null))
        component.getMessageController().onSettingsReady()
        Tracer.end("AiChatMessageFeatureComponent@a7b8.init\$3")
    }
}
