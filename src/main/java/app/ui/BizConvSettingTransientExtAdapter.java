/*
 * Does the same work as BizConvSettingPersistentExtAdapter, for BizConvSettingTransientExt. The
 * known field is a repeated SettingExtField list under tag 1. Every other tag is kept as unknown
 * bytes on the builder and written back after the list. decode builds the message once nextTag
 * returns -1. encodedSize counts the tagged list plus the unknown bytes, matching what encode
 * writes. redact rebuilds through the message's builder, hands the list to
 * ProtoInternal.redactElements and clears unknown fields.
 */
package app.ui;

import com.bytedance.im.core.proto.im_biz_ext.BizConvSettingTransientExt;
import com.bytedance.im.core.proto.im_biz_ext.SettingExtField;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class BizConvSettingTransientExtAdapter extends ProtoAdapter {
    public BizConvSettingTransientExtAdapter() {
        // LENGTH_DELIMITED makes this message appear as a length-prefixed field when it is nested.
        super(FieldEncoding.LENGTH_DELIMITED, BizConvSettingTransientExt.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final Object decode(ProtoReader reader) throws IOException {
        BizConvSettingTransientExtBuilder builder = new BizConvSettingTransientExtBuilder();
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                break;
            }
            if (nextTag != 1) {
                FieldEncoding encoding = reader.peekFieldEncoding();
                // The value is read with the raw adapter for its encoding and stored, not skipped,
                // so encoding round-trips it.
                builder.addUnknownField(nextTag, encoding, encoding.rawProtoAdapter().decode(reader));
                continue;
            }
            // Elements stay in arrival order, one per occurrence of tag 1.
            builder.fields.add(SettingExtField.ADAPTER.decode(reader));
        }
        reader.endMessage(beginMessage);
        return builder.build();
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(Object obj) {
        BizConvSettingTransientExt bizConvSettingTransientExt = (BizConvSettingTransientExt) obj;
        // For example, two elements of 3 bytes each cost 1 key byte plus 1 length byte plus 3
        // apiece, so 10 bytes.
        return SettingExtField.ADAPTER.asRepeated().encodedSizeWithTag(1, bizConvSettingTransientExt.fields) + bizConvSettingTransientExt.unknownFields().size();
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final Object redact(Object obj) {
        BizConvSettingTransientExtBuilder newBuilder = ((BizConvSettingTransientExt) obj).newBuilder();
        ProtoInternal.redactElements(newBuilder.fields, SettingExtField.ADAPTER);
        // No raw unknown bytes survive into the redacted copy.
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        BizConvSettingTransientExt bizConvSettingTransientExt = (BizConvSettingTransientExt) obj;
        SettingExtField.ADAPTER.asRepeated().encodeWithTag(protoWriter, 1, bizConvSettingTransientExt.fields);
        // Unknown bytes follow the list, so they end up after field 1 whatever their original
        // position.
        protoWriter.writeBytes(bizConvSettingTransientExt.unknownFields());
    }
}
