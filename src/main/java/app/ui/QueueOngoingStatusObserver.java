/*
 * Observer of a Boolean queue state that reports the queue-ongoing condition as matched each time
 * the value is true.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.playcondition.QueueOngoingCondition;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class QueueOngoingStatusObserver extends LambdaBase implements Function1 {
    public final QueueOngoingCondition condition;

    public QueueOngoingStatusObserver(QueueOngoingCondition queueOngoingCondition) {
        super(1);
        this.condition = queueOngoingCondition;
    }

    @Override
    public final Object invoke(Object obj) {
        // The value is unboxed, so it must be non-null; false values are ignored.
        if ((Boolean) obj) {
            this.condition.logConditionMatch("observe status");
            ConditionCallback callback = this.condition.callback;
            // After release the callback is null, so the match is only logged.
            if (callback != null) {
                callback.onResult(true);
            }
        }
        return Unit.INSTANCE;
    }
}
