/*
 * Decodes DialogInfo4 from a ProtoReader and sizes it for encoding. Tag 1 goes to title, 2 to
 * text, 3 to close_button and 4 to action_button. Nested values go to TemplateText2.ADAPTER and
 * Action3.ADAPTER. The decode loop runs until nextTag returns -1 and skips unlisted tags.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class DialogInfoAdapter3 extends ProtoAdapter {
    public DialogInfoAdapter3() {
        super(FieldEncoding.LENGTH_DELIMITED, DialogInfo4.class);
    }

    @Override
    public final int encodedSize(Object o) {
        DialogInfo4 dialogInfo4 = (DialogInfo4) o;
        // Null fields add 0. A title "Hi" adds 1 key byte, 1 length byte and 2 data bytes, for 4.
        return (((((ProtoAdapter.STRING.encodedSizeWithTag(1, dialogInfo4.title) + TemplateText2.ADAPTER.encodedSizeWithTag(2, dialogInfo4.text)) + Action3.ADAPTER.encodedSizeWithTag(3, dialogInfo4.close_button)) + Action3.ADAPTER.encodedSizeWithTag(4, dialogInfo4.action_button)) + dialogInfo4.unknownFields().size()));
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        DialogInfo4 dialogInfo4 = new DialogInfo4();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag == 1) {
                dialogInfo4.title = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag == 2) {
                dialogInfo4.text = TemplateText2.ADAPTER.decode(protoReader);
            } else if (nextTag == 3) {
                // A second tag 3 replaces the first close_button instead of merging with it.
                dialogInfo4.close_button = Action3.ADAPTER.decode(protoReader);
            } else if (nextTag != 4) {
                // Consumes the unknown value according to its wire encoding, keeping the reader
                // aligned for the next tag.
                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            } else {
                dialogInfo4.action_button = Action3.ADAPTER.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        return dialogInfo4;
    }

    // Writes nothing.
    @Override
    public final void encode(ProtoWriter protoWriter, Object o) {
    }
}
