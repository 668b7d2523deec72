/*
 * Wire enum for the request method, with GET as 0 and POST as 1. ADAPTER is the ProtoAdapter used
 * to encode it.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum RequestMethod2 implements WireEnum {
    VAR_LIVE_REQUEST_METHOD_GET(0),
    VAR_LIVE_REQUEST_METHOD_POST(1);

    public static final ProtoAdapter<RequestMethod2> ADAPTER = new ProtoEnumAdapter15();

    public final int value;

    RequestMethod2(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /**
     * Any other number, such as 2, returns null, so callers must handle an unrecognised method.
     */
    public static RequestMethod2 fromValue(int value) {
        switch (value) {
            case 0:
                return VAR_LIVE_REQUEST_METHOD_GET;
            case 1:
                return VAR_LIVE_REQUEST_METHOD_POST;
            default:
                return null;
        }
    }
}
