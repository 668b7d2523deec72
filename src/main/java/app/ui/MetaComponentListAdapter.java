/*
 * Converts MetaComponentList to and from protobuf bytes. Field 1 is repeated: decode appends one
 * MetaComponent for each tag-1 entry, in the order they appear. encodedSize and encode treat the
 * list through the repeated form of MetaComponent.ADAPTER, writing one tagged entry per element,
 * followed by the unknown-field bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class MetaComponentListAdapter extends ProtoAdapter {

    public MetaComponentListAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, MetaComponentList.class);
    }

    @Override
    public final Object decode(ProtoReader reader) {
        MetaComponentList metaComponentList = new MetaComponentList();
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                reader.endMessage(beginMessage);
                return metaComponentList;
            } else if (nextTag != 1) {
                // Non-1 tags are decoded by wire encoding and dropped.
                reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
            } else {
                // Each tag-1 occurrence adds exactly one element, so three entries on the wire
                // give a list of size 3.
                metaComponentList.meta_components.add(MetaComponent.ADAPTER.decode(reader));
            }
        }
    }

    @Override
    public final int encodedSize(Object obj) {
        MetaComponentList metaComponentList = (MetaComponentList) obj;
        // The repeated size is the sum of each element's tagged size; an empty list adds 0.
        return metaComponentList.unknownFields().size() + MetaComponent.ADAPTER.asRepeated().encodedSizeWithTag(1, metaComponentList.meta_components);
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) {
        MetaComponentList metaComponentList = (MetaComponentList) obj;
        // Elements are written in list order, each with tag 1, so decode rebuilds the same order.
        MetaComponent.ADAPTER.asRepeated().encodeWithTag(protoWriter, 1, metaComponentList.meta_components);
        protoWriter.writeBytes(metaComponentList.unknownFields());
    }
}
