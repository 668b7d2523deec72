/*
 * Protobuf enum for the two link-mic request methods, GET with wire value 0 and POST with 1,
 * decoded through RequestMethodAdapter.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum RequestMethod3 implements WireEnum {
    VAR_LINK_MIC_REQUEST_METHOD_GET(0),
    VAR_LINK_MIC_REQUEST_METHOD_POST(1);

    public static final ProtoAdapter<RequestMethod3> ADAPTER = new RequestMethodAdapter();
    public final int value;

    RequestMethod3(int i) {
        this.value = i;
    }

    @Override
    public int getValue() {
        return this.value;
    }

    /**
     * Maps a wire integer back to its constant: 0 gives GET, 1 gives POST, and any other value,
     * such as 2 or -1, gives null.
     */
    public static RequestMethod3 fromValue(int i) {
        if (i == 0) {
            return RequestMethod3.VAR_LINK_MIC_REQUEST_METHOD_GET;
        }
        if (i != 1) {
            return null;
        }
        return RequestMethod3.VAR_LINK_MIC_REQUEST_METHOD_POST;
    }
}
