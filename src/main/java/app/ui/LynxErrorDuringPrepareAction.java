/*
 * A function reference bound to a receiver object. When invoked, it logs the current battle state
 * and, only while that state is PREPARING, sends the receiver back to the none state. The receiver
 * is cast to BaseMultiMatchState on every call.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LynxErrorDuringPrepareAction extends FunctionReferenceBase implements Function0 {
    public LynxErrorDuringPrepareAction(Object receiver) {
        super(0, receiver, MatchFlowController.class, "onLynxErrorDuringPrepare", "onLynxErrorDuringPrepare()V", 0);
    }

    @Override
    public final Object invoke() {
        BaseMultiMatchState matchState = (BaseMultiMatchState) this.receiver;
        MatchController matchController = matchState.controller;
        BattleState battleState;
        // A missing controller or a null battle state is treated as NONE, so the log still prints
        // and no transition happens.
        if (matchController == null || (battleState = matchController.getBattleState()) == null) {
            battleState = BattleState.NONE;
        }
        Logger26.log("BaseMultiMatchState", StringBuilderPool.release(StringBuilderPool.obtain().append("onLynxError, currentStatus: ").append(battleState)));
        // In any other state the error is only logged.
        if (battleState == BattleState.PREPARING) {
            BaseMultiMatchState.enterNoneState(matchState, InviteSource.LYNX_UI_ERROR);
        }
        return Unit.INSTANCE;
    }
}
