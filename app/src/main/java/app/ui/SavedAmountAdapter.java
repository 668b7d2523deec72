/*
 * Wire adapter for SavedAmountMessage. decode reads field 1 of a length-delimited message as a
 * string into `saved_amount` and skips other fields. encodedSize adds that field's tagged size to
 * the message's unknown-field byte count.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class SavedAmountAdapter extends ProtoAdapter<SavedAmountMessage> {
    public SavedAmountAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, SavedAmountMessage.class);
    }

    @Override
    public final void encode(ProtoWriter protoWriter, SavedAmountMessage savedAmountMessage) throws IOException {
    }

    @Override
    public final int encodedSize(SavedAmountMessage savedAmountMessage) {
        // The total is field 1's tagged string size plus the length of the stored unknown-field
        // bytes.
        return savedAmountMessage.unknownFields().size() + ProtoAdapter.STRING.encodedSizeWithTag(1, savedAmountMessage.saved_amount);
    }

    @Override
    public final SavedAmountMessage decode(ProtoReader protoReader) throws IOException {
        SavedAmountMessage message = new SavedAmountMessage();
        long token = protoReader.beginMessage();
        while(true) {
            int tag = protoReader.nextTag();
            // A tag of -1 from nextTag means this message's bytes are exhausted.
            if(tag == -1) {
                break;
            }
            if(tag == 1) {
                message.saved_amount = ProtoAdapter.STRING.decode(protoReader);
            }
            else {
                // Tags other than 1 are consumed with the raw adapter for their wire encoding and
                // then dropped, not kept on the message.
                FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
                fieldEncoding.rawProtoAdapter().decode(protoReader);
            }
        }
        // The token from beginMessage must be passed back here to close this nested read.
        protoReader.endMessage(token);
        return message;
    }
}
