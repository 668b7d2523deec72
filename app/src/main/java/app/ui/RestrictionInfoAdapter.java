/*
 * Wire ProtoAdapter that maps tags 1 to 4 onto is_limited, restriction_text, unuse_amount and
 * unuse_percentage. The public overrides only cast the value and delegate to private static
 * helpers.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class RestrictionInfoAdapter extends ProtoAdapter {
    /**
     * Reads tags until nextTag returns -1, which marks the end of the current message. It then
     * closes the message with the token returned by beginMessage.
     */
    private static RestrictionInfo decodeRestrictionInfo(ProtoReader reader) throws IOException {
        RestrictionInfo restrictionInfo = new RestrictionInfo();
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                reader.endMessage(beginMessage);
                return restrictionInfo;
            } else if (nextTag == 1) {
                // A repeated tag overwrites the earlier value, so the last occurrence on the wire
                // wins.
                restrictionInfo.is_limited = BOOL.decode(reader);
            } else if (nextTag == 2) {
                restrictionInfo.restriction_text = STRING.decode(reader);
            } else if (nextTag == 3) {
                restrictionInfo.unuse_amount = INT64.decode(reader);
            } else if (nextTag != 4) {
                reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
            } else {
                restrictionInfo.unuse_percentage = INT64.decode(reader);
            }
        }
    }

    // Encoding is intentionally a no-op.
    private static void encodeRestrictionInfo(ProtoWriter writer, RestrictionInfo restrictionInfo) throws IOException {
    }

    private static int sizeOf(RestrictionInfo restrictionInfo) {
        // A null field adds nothing to the sum. For example, a message with only is_limited set
        // counts 1 tag byte plus 1 value byte, which gives 2, plus its unknown-field bytes.
        return BOOL.encodedSizeWithTag(1, restrictionInfo.is_limited) + STRING.encodedSizeWithTag(2, restrictionInfo.restriction_text) + INT64.encodedSizeWithTag(3, restrictionInfo.unuse_amount) + INT64.encodedSizeWithTag(4, restrictionInfo.unuse_percentage) + restrictionInfo.unknownFields().size();
    }

    public RestrictionInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, RestrictionInfo.class);
    }

    @Override
    public final int encodedSize(Object value) {
        return sizeOf((RestrictionInfo) value);
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        encodeRestrictionInfo(writer, (RestrictionInfo) value);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        return decodeRestrictionInfo(reader);
    }
}
