/*
 * Two-argument Kotlin callback that asks the gift panel host to update the goal whose id was
 * captured at construction.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GoalInvokeLambda extends LambdaBase implements Function2 {
    public final GiftPanelLeaf host;
    public final long goalId;

    public GoalInvokeLambda(long goalId, GiftPanelLeaf host) {
        super(2);
        this.host = host;
        this.goalId = goalId;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        ((Number) param1).longValue();
        ((Number) param2).intValue();
        // The two arguments are only unboxed above; a null or non-Number argument throws first and
        // the update never runs.
        host.updateGoal(this.goalId);
        return Unit.INSTANCE;
    }
}
