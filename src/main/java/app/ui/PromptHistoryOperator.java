/*
 * Suspending operations on prompt history: fetching it, and undoing one entry by id, each
 * finishing through the given continuation with a boxed result.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.prompt.api.InstructionResp;
import com.ss.android.ugc.aweme.feed.prompt.api.InstructionUndoResp;

public interface PromptHistoryOperator extends Operator2 {
   Object fetchHistory(SuspendContinuation<? super ResultBox<InstructionResp>> continuation);

   Object undo(long historyId, SuspendContinuation<? super ResultBox<InstructionUndoResp>> continuation);
}
