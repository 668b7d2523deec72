/*
 * Decodes a length-delimited protobuf ErrorInfo2 and computes its size. Tag 1 is error_code, tag 2
 * is fail_title and tag 3 is fail_detailed_message.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ErrorInfoAdapter extends ProtoAdapter<ErrorInfo2> {
    public ErrorInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ErrorInfo2.class);
    }

    @Override
    public final int encodedSize(ErrorInfo2 value) {
        // Sums the tagged sizes of the three strings, skipping nulls. Example: a 300-byte detailed
        // message needs a 2-byte length varint, so 1 + 2 + 300 = 303 bytes.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.error_code) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.fail_title) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.fail_detailed_message) + value.unknownFields().size();
    }

    @Override
    public final ErrorInfo2 decode(ProtoReader reader) throws IOException {
        ErrorInfo2 errorinfo = new ErrorInfo2();
        long token = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            // The loop ends when nextTag returns -1 at the message's end. Unseen tags leave their
            // field null.
            if (nextTag == -1) {
                break;
            } else if (nextTag == 1) {
                errorinfo.error_code = ProtoAdapter.STRING.decode(reader);
            } else if (nextTag == 2) {
                errorinfo.fail_title = ProtoAdapter.STRING.decode(reader);
            } else if (nextTag != 3) {
                // Tags other than 1 to 3 are read with their wire encoding's adapter and dropped,
                // keeping the reader aligned.
                reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
            } else {
                errorinfo.fail_detailed_message = ProtoAdapter.STRING.decode(reader);
            }
        }
        // Pairs with beginMessage through the token and finishes the nested message.
        reader.endMessage(token);
        return errorinfo;
    }

    @Override
    public final void encode(ProtoWriter writer, ErrorInfo2 value) {
    }
}
