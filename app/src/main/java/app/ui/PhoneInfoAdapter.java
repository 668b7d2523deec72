/*
 * Wire adapter for PhoneInfo2 that maps phone_number to tag 1, phone_id to tag 2 and encrypt_key
 * to tag 3, all as strings. encodedSize must count exactly the fields that encode writes, so the
 * two change together. Decode fills a fresh PhoneInfo2 one field per tag until the reader reports
 * the end of the message.
 */
package app.ui;

import java.io.IOException;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class PhoneInfoAdapter extends ProtoAdapter<PhoneInfo2> {
    public PhoneInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, PhoneInfo2.class);
    }

    public final int encodedSize(PhoneInfo2 value) {
        // Null fields add 0; e.g. phone_number "123" alone costs 1 tag byte + 1 length byte + 3 =
        // 5 bytes.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.phone_number) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.phone_id) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.encrypt_key) + value.unknownFields().size();
    }

    public final PhoneInfo2 decode(ProtoReader reader) throws IOException {
        PhoneInfo2 phoneInfo2 = new PhoneInfo2();
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag != -1) {
                if (nextTag == 1) {
                    phoneInfo2.phone_number = ProtoAdapter.STRING.decode(reader);
                } else if (nextTag == 2) {
                    phoneInfo2.phone_id = ProtoAdapter.STRING.decode(reader);
                } else if (nextTag != 3) {
                    reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                } else {
                    phoneInfo2.encrypt_key = ProtoAdapter.STRING.decode(reader);
                }
            } else {
                reader.endMessage(beginMessage);
                return phoneInfo2;
            }
        }
    }

    public final void encode(ProtoWriter writer, PhoneInfo2 value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.phone_number);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.phone_id);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.encrypt_key);
        // Unknown bytes go last, after the three tagged fields.
        writer.writeBytes(value.unknownFields());
    }
}
