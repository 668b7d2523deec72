/*
 * Exposes mark-conversation-read as an ImCommand. Its id is the MARK_CONVERSATION_READ_V3 command
 * value and its name is fixed. execute forwards only the request and callback to the use case and
 * ignores requestId.
 */
package app.ui;

import com.bytedance.im.core.proto.Request;

public final class MarkConversationReadCommand implements ImCommand {
    public static final int STABILITY = 0;
    public final MarkConversationReadUseCase sender;
    public final int cmdId;
    public final String name = "MarkConversationRead";

    @Override
    public int getCmdId() {
        return this.cmdId;
    }

    public MarkConversationReadCommand(MarkConversationReadUseCase sender) {
        this.sender = sender;
        // cmdId is captured once, at construction, from the enum value, so an instance always
        // reports the same id.
        CommandType3 markConversationReadV3 = CommandType3.MARK_CONVERSATION_READ_V3;
        this.cmdId = markConversationReadV3.getValue();
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public Object execute(String requestId, Request request, ImCallback callback) {
        return this.sender.sendMarkReadRequest(request, callback);
    }
}
