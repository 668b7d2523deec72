/*
 * Exposes group conversation creation as an ImCommand. Its id is the CREATE_CONVERSATION_V2
 * command value and its name is fixed. execute passes the request id, request and callback to
 * CreateConversationUseCase and returns whatever that returns.
 */
package app.ui;

import com.bytedance.im.core.proto.Request;

public final class CreateGroupConversationCommand implements ImCommand {
    public static final int STABILITY = 0;
    public final CreateConversationUseCase creator;
    public final int cmdId;
    public final String name = "CreateGroupConversation";

    @Override
    public int getCmdId() {
        return this.cmdId;
    }

    public CreateGroupConversationCommand(CreateConversationUseCase creator) {
        this.creator = creator;
        // cmdId is read from the enum once, at construction, so an instance keeps the same id for
        // its whole life.
        CommandType3 createConversationV2 = CommandType3.CREATE_CONVERSATION_V2;
        this.cmdId = createConversationV2.getValue();
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public Object execute(String requestId, Request request, ImCallback callback) {
        return this.creator.createConversation(requestId, request, callback);
    }
}
