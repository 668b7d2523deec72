/*
 * Report callback for business status messages; when invoked with an outcome, it saves a status
 * record through StatusMessageSaver, with elapsed time measured from startTime.
 */
package app.ui;

import com.bytedance.im.core.proto.MessageBody;
import com.bytedance.im.core.proto.status_message.StatusMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Function to report business status message processing status
 */
public final class BusinessStatusReportFn extends LambdaBase implements Function1<RefundErrorInfo, Unit> {

    public final BusinessCommandHandler owner;
    public final MessageBody body;
    public final long startTime;
    public final StatusMessage statusMessage;
    /**
     * Holds the statusId that was passed to processStatus.
     */
    public final int index;

    public BusinessStatusReportFn(BusinessCommandHandler owner, MessageBody body, long startTime, StatusMessage statusMessage, int index) {
        super(1);
        this.owner = owner;
        this.body = body;
        this.startTime = startTime;
        this.statusMessage = statusMessage;
        this.index = index;
    }

    /**
     * Differs from BusinessReportFn in two slots: the status message's type replaces
     * body.message_type, and index replaces the owner's messageType.
     */
    @Override
    public final Unit invoke(RefundErrorInfo errorInfo) {
        (new StatusMessageSaver(owner.client)).saveStatusMessage(errorInfo, new MessageSendEvent(owner.conversationId, System.currentTimeMillis() - startTime, owner.timeoutMs,
                owner.bizType, statusMessage.type, index, owner.statusType.getValue()), body);
        return Unit.INSTANCE;
    }
}
