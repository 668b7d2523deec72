/*
 * Builds a fresh three-step edit chain on each invoke: an upsert handler, then a save-confirmation
 * handler, then a terminal update handler. The steps are linked through their next fields, and the
 * head is returned.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CachedChainFactory extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        BoardEditStep boardUpsertHandler = new BoardUpsertHandler();
        BoardEditStep nextStep = new BoardSaveConfirmHandler();
        TerminalUpdateHandler callbackStep = new TerminalUpdateHandler();
        boardUpsertHandler.next = nextStep;
        nextStep.next = callbackStep;
        return boardUpsertHandler;
    }

    public CachedChainFactory() {
        super(0);
    }
}
