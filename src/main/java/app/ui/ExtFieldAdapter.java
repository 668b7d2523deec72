/*
 * Serializes and parses ExtField with three fields: field_id as uint32 at tag 1, conv_ext as raw
 * bytes at tag 2 and version as int64 at tag 3. decode reads tags into an ExtFieldBuilder until
 * the reader reports the end. Unrecognised tags are kept as unknown fields and written back by
 * encode. redact keeps the three fields and only drops the unknown ones.
 */
package app.ui;

import com.bytedance.im.core.proto.im_biz_ext.ExtField;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class ExtFieldAdapter extends ProtoAdapter<ExtField> {
    public ExtFieldAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ExtField.class);
    }

    public int encodedSize(ExtField extField) {
        // Sum of the three tagged fields plus the unknown bytes. For example, field_id 300 costs 3
        // bytes (key plus a two-byte varint), and a 4-byte conv_ext costs 6 bytes (key, length
        // byte, payload).
        return ProtoAdapter.UINT32.encodedSizeWithTag(1, extField.field_id) + ProtoAdapter.BYTES.encodedSizeWithTag(2, extField.conv_ext) + ProtoAdapter.INT64.encodedSizeWithTag(3, extField.version) + extField.unknownFields().size();
    }

    public void encode(ProtoWriter protoWriter, ExtField extField) {
        // UINT32 writes field_id as an unsigned varint, so negative Integer values are treated as
        // large unsigned numbers.
        ProtoAdapter.UINT32.encodeWithTag(protoWriter, 1, extField.field_id);
        ProtoAdapter.BYTES.encodeWithTag(protoWriter, 2, extField.conv_ext);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 3, extField.version);
        protoWriter.writeBytes(extField.unknownFields());
    }

    public ExtField decode(ProtoReader protoReader) {
        ExtFieldBuilder extFieldBuilder = new ExtFieldBuilder();
        // beginMessage's token is returned to endMessage after the loop, which closes the nested
        // record on the reader.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag != 1) {
                if (nextTag != 2) {
                    if (nextTag != 3) {
                        // Unknown tags are decoded with the adapter for their peeked wire type,
                        // which consumes exactly their bytes and preserves them.
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        extFieldBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                    } else {
                        extFieldBuilder.version = ProtoAdapter.INT64.decode(protoReader);
                    }
                } else {
                    // conv_ext is kept as an opaque ByteString; no structure is read from it here.
                    extFieldBuilder.convExt = ProtoAdapter.BYTES.decode(protoReader);
                }
            } else {
                extFieldBuilder.fieldId = ProtoAdapter.UINT32.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        return extFieldBuilder.build();
    }

    public ExtField redact(ExtField extField) {
        ExtFieldBuilder newBuilder = extField.newBuilder();
        // Only the unknown fields are removed; field_id, conv_ext and version pass through
        // unchanged.
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
