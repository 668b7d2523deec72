/*
 * Static attach and detach hooks for a PriorityProtocol; both bodies are empty, so calls have no
 * effect.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityProtocol;

public final class PriorityProtocolKt {
    public static void attachPriority(PriorityProtocol protocol) {}

    public static void detachPriority(PriorityProtocol protocol) {}
}
