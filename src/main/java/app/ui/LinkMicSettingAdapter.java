/*
 * Converts a setting message to and from protobuf wire format. decode maps tag 1 to the key, tag 2
 * to the type enum and tag 3 to the default value, and it keeps any other tag as raw unknown data.
 * It builds once the message ends, so missing required tags fail in build. encode writes the three
 * tags in order and then the unknown bytes, and encodedSize adds up the same parts.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicSettingAdapter extends ProtoAdapter<LinkMicSetting2> {
    public LinkMicSettingAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicSetting2.class);
    }

    @Override
    public LinkMicSetting2 decode(ProtoReader reader) throws IOException {
        LinkMicSettingBuilder builder = new LinkMicSettingBuilder();
        long token = reader.beginMessage();

        while(true) {
            int tag = reader.nextTag();
            if(tag == -1) {
                reader.endMessage(token);
                return builder.build();
            }

            // Any tag other than 1 to 3 is read with its own wire encoding and saved raw. A
            // repeated known tag replaces the value read earlier.
            if(tag != 1) {
                if(tag != 2) {
                    if(tag != 3) {
                        FieldEncoding encoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
                    } else {
                        builder.defaultValue = ProtoAdapter.STRING.decode(reader);
                    }
                } else {
                    try {
                        builder.kType = LinkMicSettingType.ADAPTER.decode(reader);
                    } catch (EnumConstantNotFoundException e) {
                        // An unrecognised type number is preserved as an unknown varint under tag
                        // 2 rather than ending the decode. kType stays null unless an earlier tag
                        // 2 set it, and in that case build reports it missing.
                        builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                    }
                }
            } else {
                builder.key = ProtoAdapter.STRING.decode(reader);
            }
        }
    }

    @Override
    public void encode(ProtoWriter writer, LinkMicSetting2 setting) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, setting.key);
        LinkMicSettingType.ADAPTER.encodeWithTag(writer, 2, setting.k_type);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, setting.default_value);
        // Unknown bytes are appended after the three known fields.
        writer.writeBytes(setting.unknownFields());
    }

    @Override
    public int encodedSize(LinkMicSetting2 setting) {
        return ProtoAdapter.STRING.encodedSizeWithTag(1, setting.key) + LinkMicSettingType.ADAPTER.encodedSizeWithTag(2, setting.k_type) + ProtoAdapter.STRING.encodedSizeWithTag(3, setting.default_value) + setting.unknownFields().size();
    }

    @Override
    public LinkMicSetting2 redact(LinkMicSetting2 setting) {
        LinkMicSettingBuilder builder = setting.newBuilder();
        // Only the unknown fields are removed; key, type and default value are copied unchanged.
        builder.clearUnknownFields();
        return builder.build();
    }
}
