/*
 * Pair of checks the privilege listener runs before queuing messages.
 */
package app.ui;

import com.ss.ugc.live.sdk.message.data.IMessage;

public interface PrivilegeMessageFilter {
    boolean acceptsMessage(IMessage message);

    boolean acceptsSubType(String subType);
}
