/*
 * Adds two flags and a count to an event builder when invoked, returning Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReuseStateFiller extends LambdaBase implements Function1 {

    public final boolean flag;
    public final boolean secondFlag;
    public final int count;

    public ReuseStateFiller(boolean flag, boolean secondFlag, int count) {
        super(1);
        this.flag = flag;
        this.secondFlag = secondFlag;
        this.count = count;
    }

    @Override
    public final Object invoke(Object param) {
        EventBuilder12 eventBuilder = (EventBuilder12) param;

        // Both booleans are logged as 1 or 0; for example flags (true, false) with count 3 give 1,
        // 0 and 3.
        eventBuilder.withParam(AdLogicConstants.shouldClearHistory, this.flag ? 1 : 0);
        eventBuilder.withParam(AdLogicConstants.secondFlag, this.secondFlag ? 1 : 0);
        eventBuilder.withParam(AdLogicConstants.count, this.count);

        return Unit.INSTANCE;
    }
}
