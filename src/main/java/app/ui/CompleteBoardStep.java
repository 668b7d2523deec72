/*
 * Final chain step: tells the request's callback the board is ready and calls no further step.
 */
package app.ui;

import kotlin.Unit;

public final class CompleteBoardStep extends BoardEditStep {
    @Override
    public final Object execute(InsertBoardCheckRequest insertBoardCheckRequest, Continuation<? super Unit> continuation) {
        insertBoardCheckRequest.callback.onReady();
        return Unit.INSTANCE;
    }
}
