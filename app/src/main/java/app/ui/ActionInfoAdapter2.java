/*
 * Converts ActionInfo3 to and from protobuf bytes, with tag 1 for desc, 2 for web_url and 3 for
 * open_url. decode fills a fresh message as tags arrive, and encode writes the fields back in tag
 * order. encodedSize has to match encode byte for byte, since Wire uses it as the length prefix
 * for nesting.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ActionInfoAdapter2 extends ProtoAdapter<ActionInfo3> {
    public ActionInfoAdapter2() {
        super(FieldEncoding.LENGTH_DELIMITED, ActionInfo3.class);
    }

    public ActionInfo3 decode(ProtoReader protoReader) throws IOException {
        ActionInfo3 actionInfo3 = new ActionInfo3();
        // The beginMessage token is handed to endMessage when nextTag returns -1, marking the end
        // of this message.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return actionInfo3;
            } else if (nextTag != 1) {
                if (nextTag != 2) {
                    if (nextTag != 3) {
                        // Unknown fields are read and dropped
                        protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                    } else {
                        actionInfo3.open_url = ProtoAdapter.STRING.decode(protoReader);
                    }
                } else {
                    actionInfo3.web_url = ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                actionInfo3.desc = ProtoAdapter.STRING.decode(protoReader);
            }
        }
    }

    public void encode(ProtoWriter protoWriter, ActionInfo3 actionInfo3) throws IOException {
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        // A null value is skipped by encodeWithTag, so unset fields write nothing.
        protoAdapter.encodeWithTag(protoWriter, 1, actionInfo3.desc);
        protoAdapter.encodeWithTag(protoWriter, 2, actionInfo3.web_url);
        protoAdapter.encodeWithTag(protoWriter, 3, actionInfo3.open_url);
        protoWriter.writeBytes(actionInfo3.unknownFields());
    }

    public int encodedSize(ActionInfo3 actionInfo3) {
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        // Example: web_url "ab" alone gives 1 key byte + 1 length byte + 2 data bytes = 4.
        return protoAdapter.encodedSizeWithTag(1, actionInfo3.desc) + protoAdapter.encodedSizeWithTag(2, actionInfo3.web_url) + protoAdapter.encodedSizeWithTag(3, actionInfo3.open_url) + actionInfo3.unknownFields().size();
    }
}
