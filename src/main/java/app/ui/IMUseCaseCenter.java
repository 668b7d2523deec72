/*
 * Contract for a center driven by start, stop and release that applies gap updates and builds
 * conversation summaries from a key and a message list.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;

public interface IMUseCaseCenter {
    Object start(CoroutineContinuation<? super Unit> continuation);

    void stop();

    Object updateConversation(GapWorkContext gapWorkContext, CoroutineContinuation<? super Unit> continuation);

    List<ConversationSummary> buildCommands(String key, List<? extends ChatMessage4> messages);

    void release();
}
