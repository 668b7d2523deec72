/*
 * Decodes protobuf bytes into a CardContent2 by setting its public fields directly on a new
 * instance, one tag at a time, with no builder step. Tags 1 to 5 map to title, description
 * entries, bill summary, button and icon, and nested values go through each type's own ADAPTER.
 * encodedSize reports the size those fields take.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;

public final class CardContentAdapter extends ProtoAdapter {
    public CardContentAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, CardContent2.class);
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        CardContent2 cardContent = new CardContent2();
        long length = protoReader.beginMessage();
        while (true) {
            int i = protoReader.nextTag();
            if (i == -1) {
                break;
            } else if (i == 1) {
                cardContent.title = Template3.ADAPTER.decode(protoReader);
            } else if (i == 2) {
                // Tag 2 is repeated: each occurrence appends one Template3, so three tag 2 entries
                // yield a three-element list.
                cardContent.description.add(Template3.ADAPTER.decode(protoReader));
            } else if (i == 3) {
                cardContent.bill_summary = BillSummary.ADAPTER.decode(protoReader);
            } else if (i == 4) {
                cardContent.button = Button4.ADAPTER.decode(protoReader);
            } else if (i == 5) {
                cardContent.icon = Icon3.ADAPTER.decode(protoReader);
            } else {
                // Unknown fields are read and dropped.
                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            }
        }
        // The message is closed only after the loop breaks on -1, and it uses the token from
        // beginMessage.
        protoReader.endMessage(length);
        return cardContent;
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object o) {
        // Writes nothing.
    }

    @Override
    public final int encodedSize(Object o) {
        CardContent2 content = (CardContent2) o;
        // Sums the size of each tag, sizing the description list through the repeated form of the
        // Template3 adapter, then adds the unknown bytes.
        return Template3.ADAPTER.encodedSizeWithTag(1, content.title) +
                Template3.ADAPTER.asRepeated().encodedSizeWithTag(2, content.description) +
                BillSummary.ADAPTER.encodedSizeWithTag(3, content.bill_summary) +
                Button4.ADAPTER.encodedSizeWithTag(4, content.button) +
                Icon3.ADAPTER.encodedSizeWithTag(5, content.icon) +
                content.unknownFields().size();
    }
}
