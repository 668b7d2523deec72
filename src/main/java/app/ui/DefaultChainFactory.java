/*
 * Builds a fresh two-step edit chain on each invoke: an upsert handler linked through next to a
 * terminal update handler, with no save-confirmation step.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultChainFactory extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        BoardEditStep boardUpsertHandler = new BoardUpsertHandler();
        boardUpsertHandler.next = new TerminalUpdateHandler();
        return boardUpsertHandler;
    }

    public DefaultChainFactory() {
        super(0);
    }
}
