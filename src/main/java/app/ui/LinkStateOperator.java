/*
 * Operator interface for changing and reading link state, with results delivered through a
 * continuation.
 */
package app.ui;

import alrelin.linkmic.controller.ChangeStateReq;
import alrelin.linkmic.controller.ChangeStateResp;
import alrelin.linkmic.controller.GetStateResp;

public interface LinkStateOperator extends ApiOperator {
    Object changeState(ChangeStateReq changeStateReq, SuspendContinuation<? super ApiResponse5<ChangeStateResp>> continuation);

    Object getState(long j, SuspendContinuation<? super ApiResponse5<GetStateResp>> continuation);
}
