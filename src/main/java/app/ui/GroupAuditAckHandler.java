/*
 * Handles business commands of the GroupAuditAck type by passing each message unchanged to
 * handleBusinessCommand on the service returned by ServiceRegistry5.getService14.
 */
package app.ui;

import com.bytedance.im.core.common.statusmsg.BusinessCommandMessage;

public final class GroupAuditAckHandler implements BusinessCommandHandler2 {
    @Override
    public final int getType() {
        return BusinessCommandType.GroupAuditAck.getValue();
    }

    @Override
    public final void handle(BusinessCommandMessage businessCommandMessage) {
        ServiceRegistry5.getService14().handleBusinessCommand(businessCommandMessage);
    }
}
