/*
 * Serializes and parses BizConvCorePersistentExt, whose only known content is a repeated list of
 * ExtField entries under tag 1, and hands each entry to ExtField.ADAPTER. Decoding fills a
 * BizConvCorePersistentExtBuilder and calls build once the reader reports the end of the message.
 * Tags other than 1 are kept as unknown fields, so encode writes them back out unchanged.
 */
package app.ui;

import java.io.IOException;

import com.bytedance.im.core.proto.im_biz_ext.BizConvCorePersistentExt;
import com.bytedance.im.core.proto.im_biz_ext.ExtField;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class BizConvCorePersistentExtAdapter extends ProtoAdapter<BizConvCorePersistentExt> {
    public BizConvCorePersistentExtAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, BizConvCorePersistentExt.class);
    }

    public int encodedSize(BizConvCorePersistentExt bizConvCorePersistentExt) {
        // Must equal the bytes encode writes. Each ExtField is counted as its own tag-1 record, an
        // empty list adds nothing, and the retained unknown bytes are added as they are.
        return ExtField.ADAPTER.asRepeated().encodedSizeWithTag(1, bizConvCorePersistentExt.fields) + bizConvCorePersistentExt.unknownFields().size();
    }

    public void encode(ProtoWriter protoWriter, BizConvCorePersistentExt bizConvCorePersistentExt) throws IOException {
        ExtField.ADAPTER.asRepeated().encodeWithTag(protoWriter, 1, bizConvCorePersistentExt.fields);
        // Unknown bytes are written after the known fields, in the same order encodedSize sums
        // them.
        protoWriter.writeBytes(bizConvCorePersistentExt.unknownFields());
    }

    public BizConvCorePersistentExt decode(ProtoReader protoReader) throws IOException {
        BizConvCorePersistentExtBuilder bizConvCorePersistentExtBuilder = new BizConvCorePersistentExtBuilder();
        // The token from beginMessage must be handed back to endMessage when nextTag returns -1;
        // that closes this nested message on the reader.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return bizConvCorePersistentExtBuilder.build();
            } else if (nextTag != 1) {
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                // The wire type is peeked first so the raw adapter for that type consumes exactly
                // this value and leaves the reader aligned on the next tag.
                bizConvCorePersistentExtBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                // Each tag-1 occurrence appends one element, so entries keep their wire order and
                // repeated entries are all kept.
                bizConvCorePersistentExtBuilder.fields.add(ExtField.ADAPTER.decode(protoReader));
            }
        }
    }

    public BizConvCorePersistentExt redact(BizConvCorePersistentExt bizConvCorePersistentExt) {
        BizConvCorePersistentExtBuilder newBuilder = bizConvCorePersistentExt.newBuilder();
        // Redacts every ExtField in the builder's list through ExtField.ADAPTER, then drops the
        // unknown fields, so the result carries only known data.
        ListUtils15.redactElements(newBuilder.fields, ExtField.ADAPTER);
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
