/*
 * A flow of ConversationEntry2 that reads nothing itself. Collecting it collects the upstream
 * conversations flow through a ConversationFilterCollector, which wraps the downstream collector
 * and this flow's id.
 */
package app.ui;

import kotlin.Unit;

public final class CertainConversationFlow implements FlowSource3<ConversationEntry2> {
    public final FlowSource3 upstream;

    public final String id;

    public CertainConversationFlow(String str, ConversationsFlow flowSource3) {
        this.upstream = flowSource3;
        this.id = str;
    }

    @Override
    public final Object collect(FlowCollector2 flowCollector, Continuation2 continuation) {
        Object collect = this.upstream.collect(new ConversationFilterCollector<>(flowCollector, this.id), continuation);
        // The suspended marker is passed back unchanged so the caller suspends as well; any other
        // completion is reported as Unit.
        if (collect == CoroutineIntrinsics.getCoroutineSuspended()) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
