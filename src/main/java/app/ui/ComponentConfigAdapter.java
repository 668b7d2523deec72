/*
 * Converts ComponentConfig3 messages to and from protobuf wire format. decode sets
 * server_base_component_config_hash from tag 1, appends a ComponentStrategy2 for each tag-2 field
 * via ComponentStrategy2.ADAPTER, and skips other tags until -1. encodedSize and encode follow the
 * same tag mapping. encode writes the string, then each ranked component, then the unknown-field
 * bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ComponentConfigAdapter extends ProtoAdapter {
    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        ComponentConfig3 componentConfig3 = new ComponentConfig3();
        // The token is handed back to endMessage once nextTag reports -1, which closes this nested
        // message.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag == 1) {
                componentConfig3.server_base_component_config_hash = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag != 2) {
                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            } else {
                // This appends to global_ranked_components, so that list must already exist on a
                // new ComponentConfig3, and its order follows the wire.
                componentConfig3.global_ranked_components.add(ComponentStrategy2.ADAPTER.decode(protoReader));
            }
        }
        protoReader.endMessage(beginMessage);
        return componentConfig3;
    }

    @Override
    public final int encodedSize(Object obj) {
        ComponentConfig3 componentConfig3 = (ComponentConfig3) obj;
        // Example: a three-character hash and no components gives 1 + 1 + 3 = 5 bytes plus the
        // unknown-field size.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, componentConfig3.server_base_component_config_hash) + ComponentStrategy2.ADAPTER.asRepeated().encodedSizeWithTag(2, componentConfig3.global_ranked_components) + componentConfig3.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        ComponentConfig3 componentConfig3 = (ComponentConfig3) obj;
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, componentConfig3.server_base_component_config_hash);
        ComponentStrategy2.ADAPTER.asRepeated().encodeWithTag(protoWriter, 2, componentConfig3.global_ranked_components);
        protoWriter.writeBytes(componentConfig3.unknownFields());
    }

    public ComponentConfigAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ComponentConfig3.class);
    }
}
