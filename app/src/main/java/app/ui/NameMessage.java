/*
 * Holds the name string, null until assigned or decoded, and passes the shared NameAdapter and
 * empty unknown fields to the base.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class NameMessage extends Message<NameMessage, NameBuilder> {
    public static final ProtoAdapter<NameMessage> ADAPTER = new NameAdapter();
    public String name;

    public NameMessage() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public NameBuilder newBuilder() {
        return null;
    }
}
