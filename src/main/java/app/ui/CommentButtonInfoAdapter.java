/*
 * Converts CommentButtonInfo to and from protobuf wire format and computes its encoded size. Tag 1
 * is the button text and tag 2 the string map. decode gathers the fields into a
 * CommentButtonInfoBuilder and builds the message at the end, and encode writes the fields
 * followed by any unknown fields kept from decoding.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.util.Map;

public final class CommentButtonInfoAdapter extends ProtoAdapter {
    /**
     * Built once per adapter; a proto map travels as repeated key/value entries under a single
     * tag.
     */
    public final ProtoAdapter<Map<String, String>> mobExtraAdapter;

    public CommentButtonInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, CommentButtonInfo.class);
        ProtoAdapter protoAdapter = ProtoAdapter.STRING;
        // The same STRING adapter serves both keys and values.
        this.mobExtraAdapter = ProtoAdapter.newMapAdapter(protoAdapter, protoAdapter);
    }

    @Override
    public final int encodedSize(Object obj) {
        CommentButtonInfo commentButtonInfo = (CommentButtonInfo) obj;
        // Unknown field bytes count toward the size so the total matches what encode writes.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, commentButtonInfo.comment_button_text) + this.mobExtraAdapter.encodedSizeWithTag(2, commentButtonInfo.mob_extra) + commentButtonInfo.unknownFields().size();
    }

    @Override
    public final Object decode(ProtoReader reader) {
        CommentButtonInfoBuilder commentButtonInfoBuilder = new CommentButtonInfoBuilder();
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag != -1) {
                if (nextTag != 1) {
                    if (nextTag != 2) {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // Unrecognised fields are kept on the builder with their tag and encoding,
                        // so encode can write them back.
                        commentButtonInfoBuilder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    } else {
                        // Each tag-2 entry decodes as a map and merges into the builder's map, so
                        // a repeated key keeps the later value.
                        commentButtonInfoBuilder.mobExtra.putAll(this.mobExtraAdapter.decode(reader));
                    }
                } else {
                    commentButtonInfoBuilder.commentButtonText = (String) ProtoAdapter.STRING.decode(reader);
                }
            } else {
                reader.endMessage(beginMessage);
                return commentButtonInfoBuilder.build();
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) {
        CommentButtonInfo commentButtonInfo = (CommentButtonInfo) obj;
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, commentButtonInfo.comment_button_text);
        this.mobExtraAdapter.encodeWithTag(protoWriter, 2, commentButtonInfo.mob_extra);
        // Unknown fields are written last, after the known fields.
        protoWriter.writeBytes(commentButtonInfo.unknownFields());
    }
}
