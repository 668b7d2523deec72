/*
 * Reacts to each last-message state of a chat room by choosing how to handle onboarding messages,
 * using a landing-message load result captured once at construction. Only a successful
 * last-message state combined with a successful landing load reaches the component. That pair
 * either prepares fresh onboarding messages or resends them.
 */
package app.ui

// Suspend lambda run for each lastMessageState, invoked through ChatRoomFlowCollector
internal class AiChatLastMessageCollector(
    private val landingMsgs: GenericTag<List<OnboardingMessage>>,
    private val component: AiChatOnboardingComponent
) {
    /**
     * Every path that returns normally closes the trace section it opened, so the begin and end
     * calls stay paired across repeated emissions.
     */
    suspend operator fun invoke(lastMessageState: GenericTag<RoomInfoResponse>) {
        TraceLogger.begin("AiChatOnboardingComponent@20e1.init\$1\$2")
        AiChatLogger2.info("CreationChatOnboarding", "init: lastMessageState= $lastMessageState")
        // Loading, idle or failed last-message states are ignored; nothing is known yet to compare
        // onboarding against.
        if (lastMessageState !is SuccessWithSource) {
            TraceLogger.end("AiChatOnboardingComponent@20e1.init\$1\$2")
            return
        }
        val lastMessage = lastMessageState.data.message
        AiChatLogger2.info("CreationChatOnboarding", "init: getLandingMsgs= $landingMsgs")
        // Idle and loading landing states do nothing, and the error state only logs. The landing
        // state is fixed, so later emissions take the same branch.
        if (landingMsgs == LoadIdle) {
            TraceLogger.end("AiChatOnboardingComponent@20e1.init\$1\$2")
        } else if (landingMsgs is ErrorCodeResult) {
            AiChatLogger2.error("CreationChatOnboarding", "init: load onboarding message failed", null)
            TraceLogger.end("AiChatOnboardingComponent@20e1.init\$1\$2")
        } else if (landingMsgs is IntLoadingProgress) {
            TraceLogger.end("AiChatOnboardingComponent@20e1.init\$1\$2")
        } else if (landingMsgs is SuccessWithSource) {
            // The component decides from the last message whether onboarding is still due. If it
            // is not, the earlier onboarding is resent instead.
            if (component.shouldShowOnboardingMsg(lastMessage)) {
                component.prepareOnboardingMsg(landingMsgs.data as List<OnboardingMessage>)
            } else {
                component.resendOnboardingMsg()
            }
            TraceLogger.end("AiChatOnboardingComponent@20e1.init\$1\$2")
        } else {
            // Any other landing-state subtype throws NoWhenBranchException.
            throw NoWhenBranchException()
        }
    }
}
