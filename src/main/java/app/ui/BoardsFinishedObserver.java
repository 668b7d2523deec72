/*
 * A Boolean observer for the finished condition. When it is passed false, it evaluates the
 * condition with the reason "observe" and then reports true to the condition's callback if one is
 * set. A true value is ignored.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.playcondition.BoardsFinishedCondition;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoardsFinishedObserver extends LambdaBase implements Function1 {
    public final BoardsFinishedCondition condition;

    @Override
    public final Object invoke(Object value) {
        // This observer reacts to false, while BoardsOngoingObserver runs the same steps on true.
        if (!((Boolean) value).booleanValue()) {
            this.condition.evaluate("observe");
            ConditionCallback callback = this.condition.callback;
            if (callback != null) {
                callback.onResult(true);
            }
        }
        return Unit.INSTANCE;
    }

    public BoardsFinishedObserver(BoardsFinishedCondition condition) {
        super(1);
        this.condition = condition;
    }
}
