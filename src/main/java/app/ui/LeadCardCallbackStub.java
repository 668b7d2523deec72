/*
 * A status callback whose completion and dismissal hooks do nothing. The prompt text is read
 * directly from the message.
 */
package app.ui;

public final class LeadCardCallbackStub implements FakeMessageStatusCallback {
    @Override
    public final void onComplete() {
    }

    @Override
    public final String getPromptText(ChatMessage2 chatMessage2) {
        return chatMessage2.promptText;
    }

    @Override
    public final void onDismiss() {
    }
}
