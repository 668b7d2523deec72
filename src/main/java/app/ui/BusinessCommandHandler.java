/*
 * Turns an incoming command body, or a status message carried with one, into a
 * BusinessCommandMessage and posts it on the domain event bus under the BUSINESS_COMMAND channel.
 * Both entry points return a Pending2 result at once, never a final state. When the statusReport
 * feature flag is on, the posted message carries a report function built from this handler's
 * fields, which later saves the outcome and elapsed time through StatusMessageSaver.
 */
package app.ui;

import com.bytedance.im.core.common.statusmsg.BusinessCommandMessage;
import com.bytedance.im.core.proto.MessageBody;
import com.bytedance.im.core.proto.status_message.StatusMessage;

public final class BusinessCommandHandler implements CommandProcessor,MessageHandler7{

    public final int bizType;

    public final ChainScene statusType;

    public final String conversationId;

    public final int messageType;

    public final long timeoutMs;

    public final DelegatingImContext client;

    public BusinessCommandHandler(int bizType, int messageType, long timeoutMs, DelegatingImContext client, ChainScene statusType, String conversationId) {
        this.client = client;
        this.bizType = bizType;
        this.conversationId = conversationId;
        this.messageType = messageType;
        this.statusType = statusType;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public final RefundErrorInfo process(MessageBody msgBody) {
        ImLogger3.log(client.getLogger(), "BusinessCommandHandler",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("handle: ").append(msgBody.message_type)), 4);
        // Captured before the message is built, so the report function measures from here until it
        // is invoked.
        long startTime = System.currentTimeMillis();
        long serverTime = 0;
        // create_time is boxed; when it is absent, serverTime stays 0 instead of failing on
        // unboxing.
        if (msgBody.create_time != null) {
            serverTime = msgBody.create_time;
        }
        // The report callback is attached only when the statusReport flag is enabled; otherwise
        // null is passed and no status record is saved for this message.
        BusinessCommandMessage businessCommandMessage = new BusinessCommandMessage(msgBody.conversation_type, msgBody.conversation_id, bizType, msgBody.message_type, msgBody.server_message_id.toString(), msgBody.content_pb, msgBody.scene, serverTime, msgBody.ext, conversationId, null, null, client.getFeatureFlags().abrReady.statusReport.isEnabled() ? new BusinessReportFn(this, msgBody, startTime) : null);
        client.getSyncState().getDomain().eventBus.post(ChannelHolder7.BUSINESS_COMMAND, new BusinessCommandMessageReceived(businessCommandMessage));
        // Pending2 carries no outcome; any result reaches status reporting only through the
        // callback passed above.
        return new Pending2(null);
    }

    @Override
    public final RefundErrorInfo processStatus(MessageBody msgBody, StatusMessage statusMsg, int statusId) {
        ImLogger3.log(client.getLogger(), "BusinessCommandHandler",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("handle status message: ").append(statusMsg.type)), 4);
        long startTime = System.currentTimeMillis();
        long serverTime = 0;
        if (msgBody.create_time != null) {
            serverTime = msgBody.create_time;
        }
        // Same steps as process, but the status message is attached, and the report function also
        // carries statusId, which it reports in place of this handler's messageType.
        BusinessCommandMessage businessCommandMessage = new BusinessCommandMessage(msgBody.conversation_type, msgBody.conversation_id, bizType, msgBody.message_type, msgBody.server_message_id.toString(), msgBody.content_pb, msgBody.scene, serverTime, msgBody.ext, conversationId, statusMsg, null, client.getFeatureFlags().abrReady.statusReport.isEnabled() ? new BusinessStatusReportFn(this, msgBody, startTime, statusMsg, statusId) : null);
        client.getSyncState().getDomain().eventBus.post(ChannelHolder7.BUSINESS_COMMAND, new BusinessCommandMessageReceived(businessCommandMessage));
        return new Pending2(null);
    }
}
