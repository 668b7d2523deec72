/*
 * Report callback attached to a posted business command message; when invoked with an outcome, it
 * saves a status record through StatusMessageSaver.
 */
package app.ui;

import com.bytedance.im.core.proto.MessageBody;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Function to report business command message processing status
 */
public final class BusinessReportFn extends LambdaBase implements Function1<RefundErrorInfo, Unit> {

    public final BusinessCommandHandler owner;
    public final MessageBody body;
    public final long startTime;

    public BusinessReportFn(BusinessCommandHandler owner, MessageBody body, long startTime) {
        super(1);
        this.owner = owner;
        this.body = body;
        this.startTime = startTime;
    }

    /**
     * Elapsed time is now minus startTime: a start of 1000 and an invoke at 1250 gives 250. Both
     * the body's message_type and the owner's messageType go into the event.
     */
    @Override
    public final Unit invoke(RefundErrorInfo errorInfo) {
        (new StatusMessageSaver(owner.client)).saveStatusMessage(errorInfo, new MessageSendEvent(owner.conversationId, System.currentTimeMillis() - startTime, owner.timeoutMs,
                        owner.bizType, body.message_type, owner.messageType, owner.statusType.getValue()), body);
        return Unit.INSTANCE;
    }
}
