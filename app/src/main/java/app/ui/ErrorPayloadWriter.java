/*
 * A one-argument function that takes a JSONObject, writes an error code and message into it, and
 * returns Unit.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class ErrorPayloadWriter extends Lambda implements Function1 {
    public final int errorCode;
    public final String errorMsg;

    @Override
    public Object invoke(Object o) {
        try {
            JSONObject json = (JSONObject) o;
            // The code is stored as its decimal string, so 404 becomes "404". putOpt adds nothing
            // when the value is null, so a null errorMsg leaves no field.
            json.putOpt("error_code", String.valueOf(errorCode));
            json.putOpt("error_msg", errorMsg);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // rethrow lets any Throwable, checked ones included, leave invoke as it is, without
            // being wrapped.
            throw rethrow(thrown);
        }
    }

    public ErrorPayloadWriter(int errorCode, String errorMsg) {
        super(1);
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
