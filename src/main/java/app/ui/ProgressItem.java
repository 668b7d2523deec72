/*
 * Builds a progress view of a server message, capturing its uuid, mix feed, feed status and the
 * feed's process-info entries with stage 0 dropped.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.api.CommerceAgentMixFeed;
import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.api.CommerceAgentProcessInfo;
import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.api.Message;

import java.util.ArrayList;
import java.util.List;

public class ProgressItem implements ProgressSource, AgentItem {

    public final ServerMessage source;
    public final String uuid;
    public final CommerceAgentMixFeed feed;
    public final int status;
    public final List<CommerceAgentProcessInfo> processInfo;

    @Override
    public final int getStatus() {
        return status;
    }

    @Override
    public final List<CommerceAgentProcessInfo> getProcessInfo() {
        return processInfo;
    }

    /**
     * The list is built once here, so every getProcessInfo call returns the same list.
     */
    public ProgressItem(ServerMessage msg) {
        this.source = msg;
        Message message = msg.message;
        this.uuid = message.uuid;
        this.feed = message.getMixFeed();
        // status falls back to -1 when the message has no mix feed.
        int s = -1;
        if (feed != null) {
            s = feed.status;
        }
        this.status = s;
        // Reads the mix feed again rather than reusing feed; when it or its processInfo is null,
        // the list is EmptyItemList.INSTANCE.
        CommerceAgentMixFeed latestFeed = msg.message.getMixFeed();
        List<CommerceAgentProcessInfo> raw = null;
        if (latestFeed != null) {
            raw = latestFeed.processInfo;
        }
        List<CommerceAgentProcessInfo> result;
        if (raw != null) {
            // Stage 0 entries are left out
            List<CommerceAgentProcessInfo> filtered = new ArrayList<>();
            // Keeps the source order; example: stages 0, 2, 1 yield the entries with stages 2 and
            // 1.
            for (Object element : raw) {
                CommerceAgentProcessInfo info = (CommerceAgentProcessInfo) element;
                if (info.stage != 0) {
                    filtered.add(info);
                }
            }
            result = filtered;
        } else {
            result = EmptyItemList.INSTANCE;
        }
        this.processInfo = result;
    }
}
