/*
 * Runs onboarding setup for a chat room in three ordered stages. It first loads landing messages
 * and keeps the first state that passes the filter. It then waits for the first onboarding-message
 * event the init filter accepts. Last, it hands every lastMessageState emission, paired with that
 * fixed landing state, to AiChatLastMessageCollector within component.scope.
 */
package app.ui

// Outer coroutine of AiChatOnboardingComponent.init
internal class AiChatOnboardingCoroutine(private val component: AiChatOnboardingComponent) {
    suspend operator fun invoke() {
        TraceLogger.begin("AiChatOnboardingComponent@20e1.init\$1")
        AiChatLogger2.info("CreationChatOnboarding", "init: start getLandingMsgs")
        val roomId = component.roomState.sessionId
        val entranceType = component.roomState.pageParams.chatRoomModel?.entranceType
        // Comment entrances use bot scene 4; any other value, including a null chat room model,
        // uses 1.
        val botScene = if (entranceType == "comment") 4 else 1
        val landingMsgs = OnboardingFetchCoroutine(botScene, component.landingMsgRepository, roomId, null)
        val landingMsgState = FlowUtils.collectFirst(Flow5(landingMsgs), OnboardingStateFilter(null))
        AiChatLogger2.info("CreationChatOnboarding", "init: start listen OnQueryMessageEvent")
        // The accepted value is discarded, so this call only gates the listening that follows.
        FlowUtils.collectFirst(AiChatServiceHub.getInstance().onboardingMessages, OnboardingInitFilter(null))
        AiChatLogger2.info("CreationChatOnboarding", "init: start listen lastMessageState")
        val lastMessageState = AiChatServiceHub.getInstance().lastMessageState
        val collector = AiChatLastMessageCollector(landingMsgState, component)
        FlowUtils.collectIn(ChatRoomFlowCollector(collector, lastMessageState), component.scope)
        TraceLogger.end("AiChatOnboardingComponent@20e1.init\$1")
    }
}
