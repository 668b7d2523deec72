/*
 * Reads a ListItem9 from protobuf wire format and reports its encoded size. decode loops over the
 * tags of one length-delimited message and sets fields 1 to 10 on a new ListItemBuilder. Each
 * field-3 entry is appended to descriptions, and other tags are kept as unknown data before the
 * item is built. encodedSize sums the tagged sizes of the item's present values and its unknown
 * bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ListItemAdapter extends ProtoAdapter {
    public ListItemAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ListItem9.class);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        // The builder lives only for this call, so each decode starts with null fields and an
        // empty descriptions list.
        ListItemBuilder name = new ListItemBuilder();
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            // -1 from nextTag signals that this item's bytes are used up; endMessage then closes
            // the bounds opened by beginMessage.
            if (nextTag == -1) {
                break;
            }
            switch (nextTag) {
                case 1: {
                    name.name = ProtoAdapter.STRING.decode(reader);
                    continue;
                }
                case 2: {
                    name.title = ProtoAdapter.STRING.decode(reader);
                    continue;
                }
                // Each tag 3 adds one RichText2, so descriptions keeps wire order. Singular tags
                // overwrite instead, so if tag 2 appears twice the last title is kept.
                case 3: {
                    name.descriptions.add(RichText2.ADAPTER.decode(reader));
                    continue;
                }
                case 4: {
                    name.icon = Icon3.ADAPTER.decode(reader);
                    continue;
                }
                case 5: {
                    name.disabled = ProtoAdapter.BOOL.decode(reader);
                    continue;
                }
                case 6: {
                    name.selected = ProtoAdapter.BOOL.decode(reader);
                    continue;
                }
                case 7: {
                    name.hyperLink = HyperLink.ADAPTER.decode(reader);
                    continue;
                }
                case 8: {
                    name.listType = ProtoAdapter.STRING.decode(reader);
                    continue;
                }
                case 9: {
                    name.listStatus = ProtoAdapter.STRING.decode(reader);
                    continue;
                }
                case 10: {
                    name.id = ProtoAdapter.STRING.decode(reader);
                    continue;
                }
                // Unrecognized tags keep their value under their own number and encoding. Their
                // bytes are therefore counted by encodedSize and come back with the built item.
                default: {
                    final FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                    name.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                    continue;
                }
            }
        }
        reader.endMessage(beginMessage);
        return name.build();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object o) throws IOException {
    }

    @Override
    public final int encodedSize(Object o) {
        ListItem9 listItem = (ListItem9) o;
        final ProtoAdapter<Boolean> bool = ProtoAdapter.BOOL;
        final ProtoAdapter<String> string = ProtoAdapter.STRING;
        // Flags count only when present: disabled = false still costs 2 bytes, one for the key and
        // one for the value, while null costs 0. Each description adds its own tag-3 key and its
        // length-prefixed body.
        return string.encodedSizeWithTag(1, listItem.name) + string.encodedSizeWithTag(2, listItem.title) + RichText2.ADAPTER.asRepeated().encodedSizeWithTag(3, listItem.descriptions) + Icon3.ADAPTER.encodedSizeWithTag(4, listItem.icon) + bool.encodedSizeWithTag(5, listItem.disabled) + bool.encodedSizeWithTag(6, listItem.selected) + HyperLink.ADAPTER.encodedSizeWithTag(7, listItem.hyper_link) + string.encodedSizeWithTag(8, listItem.list_type) + string.encodedSizeWithTag(9, listItem.list_status) + string.encodedSizeWithTag(10, listItem.id) + listItem.unknownFields().size();
    }
}
