/*
 * A six-argument function that unpacks untyped arguments, asks ConstantsHolder19 for a matching
 * CommandProcessor, runs it on the body and maps the outcome to a ProcessResult. Having no
 * processor gives an unsupported-type result, and so does a CustomException. Any other exception
 * gives UNKNOWN with its message; otherwise the result is success.
 */
package app.ui;

import com.bytedance.im.core.proto.MessageBody;

public final class CommandMsgDispatcher extends LambdaBase implements SixArgFunction {
    public final DelegatingImContext client;

    public CommandMsgDispatcher(DelegatingImContext client) {
        super(6);
        this.client = client;
    }

    @Override
    public final Object invoke(Object bodyArg, Object conversationTypeArg, Object conversationIdArg, Object resultCodeArg, Object sceneArg, Object startTimeArg) {
        MessageBody body = (MessageBody) bodyArg;
        int conversationType = ((Number) conversationTypeArg).intValue();
        String conversationId = (String) conversationIdArg;
        int resultCode = ((Number) resultCodeArg).intValue();
        ChainScene scene = (ChainScene) sceneArg;
        long startTime = ((Number) startTimeArg).longValue();
        CommandProcessor handler = ConstantsHolder19.createProcessor(conversationType, resultCode, startTime, client, scene, body, conversationId);
        if (handler == null) {
            SaveResultCode code = SaveResultCode.PROCESS_MSG_CMD_UNSUPPORTED_TYPE;
            String cmdInfo = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("cmd type is ").append(body.message_type));
            return new ProcessResult(code, cmdInfo);
        } else {
            try {
                // The RefundErrorInfo returned here is ignored, so a processor that returns
                // pending or an error state without throwing still yields success below.
                handler.process(body);
            } catch (Exception e) {
                // Every exception is reported to the event tracker and logged before it is
                // classified.
                client.getSyncState().getMetrics().getEventTracker().reportError("handleCommandMsg", e);
                client.getLogger().error(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("handleCommand error ").append(body.message_type)), e);
                if (e instanceof CustomException) {
                    SaveResultCode code = SaveResultCode.PROCESS_MSG_CMD_UNSUPPORTED_TYPE;
                    String cmdInfo = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("cmd type is ").append(body.message_type));
                    return new ProcessResult(code, cmdInfo);
                } else {
                    SaveResultCode code = SaveResultCode.UNKNOWN;
                    return new ProcessResult(code, e.getMessage());
                }
            }
            return ProcessResult.success();
        }
    }
}
