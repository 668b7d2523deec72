/*
 * A Boolean observer for the ongoing condition. When it is passed true, it evaluates the condition
 * with the reason "observe" and then reports true to the condition's callback if one is set. A
 * false value is ignored.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.playcondition.BoardsOngoingCondition;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoardsOngoingObserver extends LambdaBase implements Function1 {
    public final BoardsOngoingCondition condition;

    @Override
    public final Object invoke(Object value) {
        // This observer reacts to true, while BoardsFinishedObserver runs the same steps on false.
        if (((Boolean) value).booleanValue()) {
            this.condition.evaluate("observe");
            ConditionCallback callback = this.condition.callback;
            if (callback != null) {
                callback.onResult(true);
            }
        }
        return Unit.INSTANCE;
    }

    public BoardsOngoingObserver(BoardsOngoingCondition condition) {
        super(1);
        this.condition = condition;
    }
}
