/*
 * Handler contract: getType names the command code handled, handle processes one message.
 */
package app.ui;

import com.bytedance.im.core.common.statusmsg.BusinessCommandMessage;

public interface BusinessCommandHandler2 {
    int getType();

    void handle(BusinessCommandMessage businessCommandMessage);
}
