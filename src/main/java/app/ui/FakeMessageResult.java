/*
 * Immutable holder pairing fake message parameters with their uuid and the chat message built from
 * them.
 */
package app.ui;

public final class FakeMessageResult {
    public final FakeMsgParams message;
    public final String uuid;
    public final ImMessage chatMessage;
    
    public FakeMessageResult(FakeMsgParams message, String uuid, ImMessage chatMessage) {
        this.message = message;
        this.uuid = uuid;
        this.chatMessage = chatMessage;
    }
}
