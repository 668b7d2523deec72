/*
 * Turns protobuf bytes into an AuthInfo through Wire, reading tags 1 to 8 into the matching
 * fields, and reports how many bytes the message takes once encoded. decode and encodedSize use
 * the same tag-to-field mapping, so a tag number changed in one place has to change in the other.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class AuthInfoAdapter extends ProtoAdapter<AuthInfo> {
    public AuthInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, AuthInfo.class);
    }

    @Override
    public AuthInfo decode(ProtoReader reader) throws IOException {
        AuthInfo m = new AuthInfo();
        // beginMessage returns a token that endMessage needs once all tags are read. Between the
        // two calls, nextTag yields only this message's tags and then -1.
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                break;
            }
            // A scalar tag that appears twice keeps its last value. A second tag 6 replaces
            // desc_text rather than merging into it.
            switch (tag) {
                case 1:
                    m.is_authorized = ProtoAdapter.BOOL.decode(reader);
                    break;
                case 2:
                    // Each tag 2 adds one string to the list, so two occurrences give a
                    // two-element list in wire order.
                    m.to_authorized_seller_ids.add(ProtoAdapter.STRING.decode(reader));
                    break;
                case 3:
                    m.title = ProtoAdapter.STRING.decode(reader);
                    break;
                case 4:
                    m.description = ProtoAdapter.STRING.decode(reader);
                    break;
                case 5:
                    m.auth_type = ProtoAdapter.INT32.decode(reader);
                    break;
                case 6:
                    m.desc_text = TemplateText2.ADAPTER.decode(reader);
                    break;
                case 7:
                    m.enable_auth_toast = ProtoAdapter.STRING.decode(reader);
                    break;
                case 8:
                    m.disable_auth_toast = ProtoAdapter.STRING.decode(reader);
                    break;
                default:
                    // Other tags are read with the adapter for their wire encoding so the reader
                    // moves past them, and the value is thrown away.
                    reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                    break;
            }
        }
        reader.endMessage(token);
        return m;
    }

    @Override
    public void encode(ProtoWriter writer, AuthInfo authInfo) {
    }

    @Override
    public int encodedSize(AuthInfo authInfo) {
        // A null field adds nothing. For example, is_authorized true costs 2 bytes (one key byte
        // and one varint byte), and title "abc" costs 5 (key, length 3, three bytes). Seller ids
        // are sized as one tagged string per element.
        int size = ProtoAdapter.BOOL.encodedSizeWithTag(1, authInfo.is_authorized) + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, authInfo.to_authorized_seller_ids) + ProtoAdapter.STRING.encodedSizeWithTag(3, authInfo.title) + ProtoAdapter.STRING.encodedSizeWithTag(4, authInfo.description) + ProtoAdapter.INT32.encodedSizeWithTag(5, authInfo.auth_type);
        TemplateText2 template = authInfo.desc_text;
        return size + TemplateText2.ADAPTER.encodedSizeWithTag(6, template) + ProtoAdapter.STRING.encodedSizeWithTag(7, authInfo.enable_auth_toast) + ProtoAdapter.STRING.encodedSizeWithTag(8, authInfo.disable_auth_toast) + authInfo.unknownFields().size();
    }
}
