/*
 * Accepts only messages of type 4065 and hands each one to the onboarding component to send a fake
 * onboarding message. Any other type is rejected without side effects.
 */
package app.ui;

public final class MessageTypeFilter implements MessageFilter8 {
    public final AiChatOnboardingComponent handler;

    @Override // app.ui.MessageFilter8
    public final boolean accept(ChatMessage4 chatMessage4) {
        if (chatMessage4.getMsgType() == 4065) {
            this.handler.sendFakeOnboardingMsg(chatMessage4);
            return true;
        }
        return false;
    }

    public MessageTypeFilter(AiChatOnboardingComponent aiChatOnboardingComponent) {
        this.handler = aiChatOnboardingComponent;
    }
}
