/*
 * Wire adapter that reads and writes LoginHistory as a length-delimited message. decode starts
 * from an empty message and reads tags until the reader reports the end, storing tag 1 in
 * last_login and tag 2 in past_ninety_days_login and skipping every other tag. encode writes both
 * fields and then the message's unknown bytes, and encodedSize adds up exactly the same three
 * parts so that sizes match the written bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LoginHistoryAdapter extends ProtoAdapter {
    public LoginHistoryAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LoginHistory.class);
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        // Both fields start null, so a field absent from the input stays null.
        LoginHistory loginHistory = new LoginHistory(null, null);
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // A tag of -1 means the reader has reached the end of this message.
            if (nextTag == -1) {
                break;
            } else if (nextTag != 1) {
                if (nextTag != 2) {
                    // Unrecognized tags are read and thrown away, so a decoded message has no
                    // unknown fields to write back later.
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                } else {
                    // If a tag appears more than once, the last occurrence replaces the earlier
                    // ones.
                    loginHistory.past_ninety_days_login = LoginInfo2.ADAPTER.decode(protoReader);
                }
            } else {
                loginHistory.last_login = LoginInfo2.ADAPTER.decode(protoReader);
            }
        }
        // The token from beginMessage must be passed back here to close the same nested message.
        protoReader.endMessage(beginMessage);
        return loginHistory;
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        LoginHistory loginHistory = (LoginHistory) obj;
        ProtoAdapter<LoginInfo2> adapter = LoginInfo2.ADAPTER;
        adapter.encodeWithTag(protoWriter, 1, loginHistory.last_login);
        adapter.encodeWithTag(protoWriter, 2, loginHistory.past_ninety_days_login);
        // Unknown bytes are written after the known fields, so encodedSize must count them as
        // well.
        protoWriter.writeBytes(loginHistory.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        LoginHistory loginHistory = (LoginHistory) obj;
        ProtoAdapter<LoginInfo2> adapter = LoginInfo2.ADAPTER;
        // Must stay in step with encode: if a field is added there, its tagged size has to be
        // added here too, or length prefixes come out wrong.
        return adapter.encodedSizeWithTag(1, loginHistory.last_login) + adapter.encodedSizeWithTag(2, loginHistory.past_ninety_days_login) + loginHistory.unknownFields().size();
    }
}
