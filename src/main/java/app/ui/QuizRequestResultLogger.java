/*
 * Event callback for one quiz request result. It writes a success flag converted by
 * LibraryLoader.toIntFlag, the server error code and the region list size, under key names that
 * contain spaces.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class QuizRequestResultLogger extends LambdaBase implements Function1{

    @Override
    public final Object invoke(Object p1) {
        EventBuilder15 le = (EventBuilder15) p1;
        le.putInt1(LibraryLoader.toIntFlag(this.isSuccess), "is request success");
        le.putInt2(this.serverErrorCode, "response server error_code");
        le.putInt3(this.regionListSize, "region list size of response");
        return Unit.INSTANCE;
    }
    public final int serverErrorCode;
    public final boolean isSuccess;
    public final int regionListSize;

    /**
     * code and size are stored unchanged, with no range check, so a negative value is logged as
     * given.
     */
    public QuizRequestResultLogger(boolean isSuccess, int code, int size) {
        super(1);
        this.isSuccess = isSuccess;
        this.serverErrorCode = code;
        this.regionListSize = size;
    }

}
