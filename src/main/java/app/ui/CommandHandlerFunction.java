/*
 * Six-argument function that builds the command processor for a message's type, inbox, scene and
 * conversation, then runs it on the raw message. A missing processor gives NOT_REGISTERED, and any
 * Exception during lookup or processing is reported and returned as CLIENT_ERROR.
 */
package app.ui;

import com.bytedance.im.core.proto.MessageBody;

public final class CommandHandlerFunction extends LambdaBase implements Function6 {
    public final DelegatingImContext context;

    public CommandHandlerFunction(DelegatingImContext DelegatingImContext) {
        this.context = DelegatingImContext;
        super(6);
    }

    @Override
    public final Object invoke(Object messageBody, Object cmdType, Object conversationId, Object inboxType, Object scene, Object cacheId) {
        // These casts run before the try block, so an argument of the wrong type throws
        // ClassCastException to the caller without being reported.
        MessageBody rawMessage = (MessageBody) messageBody;
        int type = ((Number) cmdType).intValue();
        String convId = (String) conversationId;
        int inbox = ((Number) inboxType).intValue();
        ChainScene chainScene = (ChainScene) scene;
        long timestamp = ((Number) cacheId).longValue();
        DelegatingImContext DelegatingImContext = this.context;
        try {
            CommandProcessor processor = ConstantsHolder19.createProcessor(
                type, inbox, timestamp, DelegatingImContext, chainScene, rawMessage, convId);
            if (processor != null) {
                return processor.process(rawMessage);
            }
            return new ErrorState20(ErrorCode20.NOT_REGISTERED,
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append("Cannot find command message processor for message type ").append(rawMessage.message_type)), null, 12);
        } catch (Exception e) {
            // The error is recorded twice, once as a tracked event and once in the log with the
            // message type, before it is turned into a result.
            DelegatingImContext.getSyncState().getMetrics().getEventTracker()
                .trackError("handleCommandMsgWithErrorReporting", e);
            DelegatingImContext.getLogger().reportError(
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append("handleCommand error ").append(rawMessage.message_type)),
                e);
            return new ErrorState20(ErrorCode20.CLIENT_ERROR, e.getMessage(), null, 12);
        }
    }
}
