/*
 * Immutable pair of a live message and its integer priority, stored as one entry of a sorted
 * queue.
 */
package app.ui;

import com.bytedance.android.livesdkapi.message.BaseMessage;

public final class PrioritizedMessage {
    public final BaseMessage message;
    public final int priority;

    public PrioritizedMessage(BaseMessage baseMessage, int i) {
        this.message = baseMessage;
        this.priority = i;
    }
}
