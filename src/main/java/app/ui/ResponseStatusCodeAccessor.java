/*
 * Provides one shared property reference that reads the int statusCode of a ResponseState and
 * boxes it as an Integer; any other argument type throws ClassCastException.
 */
package app.ui;

import com.ss.android.ugc.aweme.live.notification.ResponseState;

public final class ResponseStatusCodeAccessor extends PropertyReference {
    public static final ResponseStatusCodeAccessor INSTANCE = new ResponseStatusCodeAccessor();

    public ResponseStatusCodeAccessor() {
        super(ResponseState.class, "statusCode", "getStatusCode()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((ResponseState) obj).getStatusCode());
    }
}
