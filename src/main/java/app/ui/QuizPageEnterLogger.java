/*
 * Event callback for entering the quiz page. It writes the init, success, emptiness and location
 * flags as 0 or 1 ints, the log id as a string, and enter_from only when it is non-null.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class QuizPageEnterLogger extends LambdaBase implements Function1{

    @Override
    public final Object invoke(Object p1) {
        EventBuilder15 le = (EventBuilder15) p1;
        le.putInt1(this.isInit ? 1: 0, "is_init");
        Integer code = this.statusCode;
        // is_success is 1 only for a non-null status code equal to 0; null gives 0, and so does 5.
        le.putInt2(code != null && code == 0 ? 1: 0, "is_success");
        le.putInt3(this.isEmpty ? 1: 0, "is_empty");
        le.putInt4(this.locationAllowed ? 1: 0, "location_allowed");
        // String.valueOf turns a null logId into the text "null" instead of leaving the key out.
        le.putString3("log_id", String.valueOf(this.logId));
        String from = this.enterFrom;
        // enter_from is the only value skipped when it is null.
        if (from != null) {
            le.putString2("enter_from", from);
        }

        return Unit.INSTANCE;
    }
    public final Integer statusCode;
    public final String logId;
    public final boolean isInit;

    public final boolean isEmpty;

    public final boolean locationAllowed;

    public final String enterFrom;

    /**
     * The parameter order differs from the field order: after the three reference values, callers
     * must pass the booleans as isInit, isEmpty and then locationAllowed.
     */
    public QuizPageEnterLogger(Integer statusCode, String logId, String enterFrom,
                               boolean isInit, boolean isEmpty,boolean locationAllowed) {
        super(1);
        this.isInit = isInit;
        this.statusCode = statusCode;
        this.isEmpty = isEmpty;
        this.locationAllowed = locationAllowed;
        this.logId = logId;
        this.enterFrom = enterFrom;
    }

}
