/*
 * One link in a chain of board edit steps, each pointing to the next.
 */
package app.ui;

import kotlin.Unit;

public abstract class BoardEditStep {
    public static final int DEFAULT_VALUE = 0;
    public BoardEditStep next;

    public abstract Object execute(InsertBoardCheckRequest insertBoardCheckRequest, Continuation<? super Unit> continuation);
}
