/*
 * Holds a parameter name/value pair as a Wire message; ParamEntryAdapter writes param_key as
 * string field 1 and param_value as field 2.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ParamEntry extends Message<ParamEntry, ParamEntryBuilder> {
    public static final ProtoAdapter<ParamEntry> ADAPTER = new ParamEntryAdapter();
    public String param_key;
    public String param_value;

    public ParamEntry() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public final ParamEntryBuilder newBuilder() {
        return null;
    }
}
