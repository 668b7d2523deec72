/*
 * Observer of a Boolean queue state that reports the queue-finished condition as matched each time
 * the value is false.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.playcondition.QueueFinishedCondition;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class QueueFinishedStatusObserver extends LambdaBase implements Function1 {
    public final QueueFinishedCondition condition;

    public QueueFinishedStatusObserver(QueueFinishedCondition queueFinishedCondition) {
        super(1);
        this.condition = queueFinishedCondition;
    }

    @Override
    public final Object invoke(Object obj) {
        // The value is unboxed, so it must be a non-null Boolean; true values are ignored.
        if (!(Boolean) obj) {
            this.condition.logConditionMatch("observe status");
            ConditionCallback callback = this.condition.callback;
            // A released condition has a null callback and reports nothing.
            if (callback != null) {
                callback.onResult(true);
            }
        }
        return Unit.INSTANCE;
    }
}
