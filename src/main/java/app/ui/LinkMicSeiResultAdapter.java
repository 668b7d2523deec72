/*
 * Wire adapter for LinkMicSeiResult. It hands the nested message under tag 1 to
 * LinkMicSei3.ADAPTER and passes every other tag through as unknown bytes. encodedSize and encode
 * cover the same two parts in the same order. redact recurses into ret before dropping the outer
 * unknown bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicSeiResultAdapter extends ProtoAdapter<LinkMicSeiResult> {
    public LinkMicSeiResultAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicSeiResult.class);
    }

    @Override
    public final int encodedSize(LinkMicSeiResult value) {
        // encodedSizeWithTag counts the tag, the length prefix and the nested message body. The
        // unknown-bytes length is then added.
        return LinkMicSei3.ADAPTER.encodedSizeWithTag(1, value.ret) + value.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, LinkMicSeiResult value) throws IOException {
        LinkMicSei3.ADAPTER.encodeWithTag(writer, 1, value.ret);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public final LinkMicSeiResult decode(ProtoReader reader) throws IOException {
        LinkMicSeiResultBuilder linkMicSeiResultBuilder = new LinkMicSeiResultBuilder();
        // Marks where this message starts. The token is returned to endMessage once nextTag gives
        // -1.
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                reader.endMessage(beginMessage);
                return linkMicSeiResultBuilder.build();
            } else if (nextTag != 1) {
                FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                linkMicSeiResultBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
            } else {
                linkMicSeiResultBuilder.ret = LinkMicSei3.ADAPTER.decode(reader);
            }
        }
    }

    @Override
    public final LinkMicSeiResult redact(LinkMicSeiResult value) {
        LinkMicSeiResultBuilder builder = value.newBuilder();
        // Redacts the nested message as well, so unknown bytes inside ret are dropped too, not
        // only the outer ones.
        builder.ret = LinkMicSei3.ADAPTER.redact(builder.ret);
        builder.clearUnknownFields();
        return builder.build();
    }
}
