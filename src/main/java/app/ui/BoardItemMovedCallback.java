/*
 * Forwards a four-argument call to the owner's onBoardAction after unboxing the first argument to
 * a boolean and the second to an int, then returns Unit.
 */
package app.ui;

import kotlin.Unit;

public final class BoardItemMovedCallback extends LambdaBase implements QuadFunction {
    public final BoardScreenshotState owner;

    public BoardItemMovedCallback(BoardScreenshotState owner) {
        super(4);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
        boolean conditionFlag = (Boolean) arg1;
        int value = ((Number) arg2).intValue();
        ((QuadFunction) owner.onBoardAction).invoke(conditionFlag, value, arg3, arg4);
        return Unit.INSTANCE;
    }
}
