/*
 * Wire protobuf message holding two strings, link and data, converted to and from bytes by
 * LinkDataAdapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class LinkData2 extends Message<LinkData2, LinkDataBuilder> {
    public static final ProtoAdapter<LinkData2> ADAPTER = new LinkDataAdapter();
    public String data;
    public String link;

    @Override
    public Message.Builder newBuilder() {
        newBuilderTyped();
        return null;
    }

    public LinkData2() {
        // Starts with no unknown fields and with the shared ADAPTER.
        super(ADAPTER, ByteString.EMPTY);
    }

    public LinkDataBuilder newBuilderTyped() {
        return null;
    }
}
