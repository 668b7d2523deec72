/*
 * Wire protobuf message pairing a keyword string with a url string, converted to and from bytes by
 * KeywordLinkAdapter3.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class KeywordLink3 extends Message<KeywordLink3, KeywordLinkBuilder3> {
    public static final ProtoAdapter<KeywordLink3> ADAPTER = new KeywordLinkAdapter3();
    public String keyword;
    public String url;

    @Override
    public Message.Builder newBuilder() {
        newBuilderTyped();
        return null;
    }

    public KeywordLink3() {
        // There are no unknown fields at start, and ADAPTER is shared by all instances.
        super(ADAPTER, ByteString.EMPTY);
    }

    public KeywordLinkBuilder3 newBuilderTyped() {
        return null;
    }
}
