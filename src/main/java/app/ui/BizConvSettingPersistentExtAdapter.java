/*
 * Converts BizConvSettingPersistentExt to and from protobuf bytes; its one known field is a
 * repeated SettingExtField list under tag 1. decode gathers elements and any other tags into a
 * BizConvSettingPersistentExtBuilder and builds only after the message ends. encode writes every
 * element under tag 1 and then the stored unknown bytes, and encodedSize counts exactly those two
 * parts. redact goes through the message's builder, hands the list to ProtoInternal.redactElements
 * and drops unknown fields before building again.
 */
package app.ui;

import com.bytedance.im.core.proto.im_biz_ext.BizConvSettingPersistentExt;
import com.bytedance.im.core.proto.im_biz_ext.SettingExtField;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class BizConvSettingPersistentExtAdapter extends ProtoAdapter {
    public BizConvSettingPersistentExtAdapter() {
        // LENGTH_DELIMITED makes this message appear as a length-prefixed field when it is nested.
        super(FieldEncoding.LENGTH_DELIMITED, BizConvSettingPersistentExt.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final Object decode(ProtoReader reader) throws IOException {
        BizConvSettingPersistentExtBuilder builder = new BizConvSettingPersistentExtBuilder();
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                break;
            }
            if (nextTag != 1) {
                FieldEncoding encoding = reader.peekFieldEncoding();
                // Other tags are kept. Each value is decoded with the raw adapter for its encoding
                // and stored on the builder, so a later encode writes it back.
                builder.addUnknownField(nextTag, encoding, encoding.rawProtoAdapter().decode(reader));
                continue;
            }
            // Each tag-1 occurrence appends one element in arrival order. Input with no tag 1
            // leaves the list empty.
            builder.fields.add(SettingExtField.ADAPTER.decode(reader));
        }
        reader.endMessage(beginMessage);
        return builder.build();
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(Object obj) {
        BizConvSettingPersistentExt bizConvSettingPersistentExt = (BizConvSettingPersistentExt) obj;
        // An empty list adds zero bytes. Each element costs its own key byte, length prefix and
        // encoded size.
        return SettingExtField.ADAPTER.asRepeated().encodedSizeWithTag(1, bizConvSettingPersistentExt.fields) + bizConvSettingPersistentExt.unknownFields().size();
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final Object redact(Object obj) {
        BizConvSettingPersistentExtBuilder newBuilder = ((BizConvSettingPersistentExt) obj).newBuilder();
        ProtoInternal.redactElements(newBuilder.fields, SettingExtField.ADAPTER);
        // Clearing here means the redacted message carries none of the raw bytes kept from
        // decoding.
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        BizConvSettingPersistentExt bizConvSettingPersistentExt = (BizConvSettingPersistentExt) obj;
        SettingExtField.ADAPTER.asRepeated().encodeWithTag(protoWriter, 1, bizConvSettingPersistentExt.fields);
        // Unknown fields are always written after all tag-1 elements, whatever their position in
        // the decoded input.
        protoWriter.writeBytes(bizConvSettingPersistentExt.unknownFields());
    }
}
