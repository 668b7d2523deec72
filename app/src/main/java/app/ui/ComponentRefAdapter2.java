/*
 * Converts ComponentRef2 to and from protobuf bytes with Wire, mapping field 1 to component_key
 * and field 2 to business_id in every method. Decode fills a fresh instance tag by tag until the
 * reader reports the end. If a tag repeats, only the last value read is kept.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ComponentRefAdapter2 extends ProtoAdapter {
    public ComponentRefAdapter2() {
        // Declared LENGTH_DELIMITED, so as a nested field it is written as a byte length followed
        // by its fields.
        super(FieldEncoding.LENGTH_DELIMITED, ComponentRef2.class);
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        ComponentRef2 componentRef = new ComponentRef2();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return componentRef;
            } else if (nextTag != 1) {
                if (nextTag != 2) {
                    // For an unknown tag, the value is read with the adapter that matches its wire
                    // encoding and then discarded.
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                } else {
                    componentRef.business_id = ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                componentRef.component_key = ProtoAdapter.STRING.decode(protoReader);
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        ComponentRef2 componentRef = (ComponentRef2) obj;
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, componentRef.component_key);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, componentRef.business_id);
        protoWriter.writeBytes(componentRef.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        ComponentRef2 componentRef = (ComponentRef2) obj;
        // Sum of the per-field sizes. The addition order differs from encode, but the total is the
        // same.
        return ProtoAdapter.STRING.encodedSizeWithTag(2, componentRef.business_id) + ProtoAdapter.STRING.encodedSizeWithTag(1, componentRef.component_key) + componentRef.unknownFields().size();
    }
}
