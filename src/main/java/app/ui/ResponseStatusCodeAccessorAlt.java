/*
 * Provides a second singleton property reference, built the same way, that reads statusCode from a
 * ResponseState and returns it boxed; any other argument type throws ClassCastException.
 */
package app.ui;

import com.ss.android.ugc.aweme.live.notification.ResponseState;

public final class ResponseStatusCodeAccessorAlt extends PropertyReference {
    public static final ResponseStatusCodeAccessorAlt INSTANCE = new ResponseStatusCodeAccessorAlt();

    public ResponseStatusCodeAccessorAlt() {
        super(ResponseState.class, "statusCode", "getStatusCode()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((ResponseState) obj).getStatusCode());
    }
}
