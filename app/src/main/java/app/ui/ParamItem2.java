/*
 * Holds one template parameter as a Wire message: param_key and param_value are strings written as
 * fields 1 and 2 by ParamItemAdapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ParamItem2 extends Message<ParamItem2, ParamItemBuilder> {
    public static final ProtoAdapter<ParamItem2> ADAPTER = new ParamItemAdapter();
    public String param_key;
    public String param_value;

    public ParamItem2() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public final ParamItemBuilder newBuilder() {
        return null;
    }
}
