/*
 * Converts ComponentKeyRef to and from protobuf bytes with Wire. Field 1 maps to component_key and
 * field 2 maps to business_id, which is the reverse of their declaration order in ComponentKeyRef.
 * Decode, encode and encodedSize all use this same mapping.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ComponentKeyRefAdapter extends ProtoAdapter {
    public ComponentKeyRefAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ComponentKeyRef.class);
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        ComponentKeyRef componentKeyRef = new ComponentKeyRef();
        // beginMessage returns a token, and endMessage must receive that token once nextTag
        // reports -1, the end of this message's bytes.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return componentKeyRef;
            } else if (nextTag != 1) {
                if (nextTag != 2) {
                    // Tags other than 1 and 2 are read past and dropped.
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                } else {
                    componentKeyRef.business_id = ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                componentKeyRef.component_key = ProtoAdapter.STRING.decode(protoReader);
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        ComponentKeyRef componentKeyRef = (ComponentKeyRef) obj;
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, componentKeyRef.component_key);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, componentKeyRef.business_id);
        protoWriter.writeBytes(componentKeyRef.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        ComponentKeyRef componentKeyRef = (ComponentKeyRef) obj;
        // Example: component_key "ab" and business_id "c" take (1+1+2) + (1+1+1) = 7 bytes, plus
        // any unknown-field bytes.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, componentKeyRef.component_key) + ProtoAdapter.STRING.encodedSizeWithTag(2, componentKeyRef.business_id) + componentKeyRef.unknownFields().size();
    }
}
