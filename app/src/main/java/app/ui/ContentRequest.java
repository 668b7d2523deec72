/*
 * Writes one content request's path, retry flag, result code and message into an
 * EventParamsBuilder when invoked as a one-argument function.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ContentRequest extends Lambda implements Function1 {
    public final String path;
    public final boolean isRetry;
    public final int code;
    public final String message;

    @Override
    public final Object invoke(Object obj) {
        EventParamsBuilder param = (EventParamsBuilder) obj;
        param.put("path", path);
        // isRetry is reported as 1 or 0 rather than as a boolean.
        param.put("is_retry", isRetry ? 1 : 0);
        param.put("code", code);
        String str = message;
        // A null message becomes an empty string, so the message key is written on every call.
        param.put("message", str == null ? "" : str);
        return Unit.INSTANCE;
    }

    public ContentRequest(int code, String path, String message, boolean value) {
        super(1);
        this.path = path;
        this.isRetry = value;
        this.code = code;
        this.message = message;
    }
}
