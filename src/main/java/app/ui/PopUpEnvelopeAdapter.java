/*
 * Decodes a PopUpEnvelope and computes its encoded size: tag 1 is type, 2 is schema, 3 is the
 * PopUpMessage2 sheet and 4 is the PopUp2. Both nested messages are handled by their own static
 * adapters, so sizing an envelope also sizes the whole pop-up tree beneath it.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class PopUpEnvelopeAdapter extends ProtoAdapter {

    @Override // com.squareup.wire.ProtoAdapter
    public final Object decode(ProtoReader protoReader) throws IOException {
        PopUpEnvelope popUpEnvelope = new PopUpEnvelope();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                // Reaching -1 closes the message with the same token that beginMessage returned.
                return popUpEnvelope;
            } else if (nextTag == 1) {
                popUpEnvelope.type = ProtoAdapter.INT32.decode(protoReader);
            } else if (nextTag == 2) {
                popUpEnvelope.schema = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag == 3) {
                popUpEnvelope.sheet = PopUpMessage2.ADAPTER.decode(protoReader);
            } else if (nextTag != 4) {
                // Tags other than 1 to 4 are read past and dropped.
                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            } else {
                // Tag 4 reaches this final branch. A repeated tag 4 replaces the earlier pop-up
                // instead of merging into it.
                popUpEnvelope.pop_up = PopUp2.ADAPTER.decode(protoReader);
            }
        }
    }

    public PopUpEnvelopeAdapter() {
        // LENGTH_DELIMITED means that a nested envelope is written with a length prefix.
        super(FieldEncoding.LENGTH_DELIMITED, PopUpEnvelope.class);
    }

    @Override
    public final int encodedSize(Object obj) {
        PopUpEnvelope popUpEnvelope = (PopUpEnvelope) obj;
        // Each null field adds zero. For example, type 2 with only schema "x" set gives 2 + 3 = 5
        // bytes.
        return ProtoAdapter.INT32.encodedSizeWithTag(1, popUpEnvelope.type) + ProtoAdapter.STRING.encodedSizeWithTag(2, popUpEnvelope.schema) + PopUpMessage2.ADAPTER.encodedSizeWithTag(3, popUpEnvelope.sheet) + PopUp2.ADAPTER.encodedSizeWithTag(4, popUpEnvelope.pop_up) + popUpEnvelope.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) {
    }
}
