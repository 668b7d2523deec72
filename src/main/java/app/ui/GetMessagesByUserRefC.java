/*
 * Function reference to DefaultIMUseCaseCenter.getMessagesByUser, adapted to a four-argument
 * callback. invoke unboxes two numbers and a boolean, casts the fourth argument to
 * PullResultState, and calls the target with null in the fourth slot and the boolean last. It
 * always returns Unit.
 */
package app.ui;

import kotlin.Unit;

public final class GetMessagesByUserRefC extends FunctionReferenceBase implements QuadFunction {
    public GetMessagesByUserRefC(DefaultIMUseCaseCenter defaultIMUseCaseCenter) {
        super(4, defaultIMUseCaseCenter, DefaultIMUseCaseCenter.class, "getMessagesByUser", "getMessagesByUser(IIZLcom/bytedance/im/core/internal/link/usecase/getmsgbyuser/IGetByUserTracker;Ljava/util/Map;)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // A null or wrongly typed argument fails here with NullPointerException or
        // ClassCastException.
        int intValue = ((Number) obj).intValue();
        int intValue2 = ((Number) obj2).intValue();
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        PullResultState pullResultState = (PullResultState) obj4;
        ((DefaultIMUseCaseCenter) this.receiver).getMessagesByUser(intValue, intValue2, pullResultState, null, booleanValue);
        return Unit.INSTANCE;
    }
}
