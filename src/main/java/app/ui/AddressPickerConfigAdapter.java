/*
 * Reads a protobuf message into an AddressPickerConfig, mapping tags 1 to 8 onto its fields and
 * skipping unknown tags. A map adapter built once in the constructor handles the string-to-string
 * client_config field in both decode and encodedSize. encodedSize totals every field's tagged size
 * plus the object's unknown-field bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.util.Map;

public final class AddressPickerConfigAdapter extends ProtoAdapter<AddressPickerConfig>
{
    /**
     * Built once and reused, so decode and encodedSize read and measure tag 3 the same way: each
     * map entry is its own key/value submessage.
     */
    public final ProtoAdapter<Map<String, String>> clientConfigAdapter;

    public AddressPickerConfigAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, AddressPickerConfig.class);

        clientConfigAdapter = newMapAdapter(STRING, STRING);
    }

    @Override
    public AddressPickerConfig decode(ProtoReader reader) throws IOException {
        AddressPickerConfig c = new AddressPickerConfig();

        long token = reader.beginMessage();

        while (true) {
            int f = reader.nextTag();
            if (f == -1) break;

            switch (f) {
                case 1:
                    c.input_items.add(InputItemProto.ADAPTER.decode(reader));
                    break;
                case 2:
                    c.district = GeoLocation.ADAPTER.decode(reader);
                    break;
                case 3:
                    // Each tag 3 occurrence carries one entry, so putAll merges the entries into
                    // client_config, and a repeated key keeps the value read last.
                    c.client_config.putAll(clientConfigAdapter.decode(reader));
                    break;
                case 4:
                    c.has_auto_locate_button = BOOL.decode(reader);
                    break;
                case 5:
                    c.is_store_and_priority_region_equal = BOOL.decode(reader);
                    break;
                case 6:
                    c.privacy_policy_statement = LinkRichTextProto.ADAPTER.decode(reader);
                    break;
                case 7:
                    c.address_location = AddressLocation2.ADAPTER.decode(reader);
                    break;
                case 8:
                    c.address_rights = RightsBadge.ADAPTER.decode(reader);
                    break;
                default:
                    // Unknown tags are consumed with the raw adapter for their encoding and
                    // discarded, keeping the reader aligned on the next tag.
                    reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
            }
        }

        reader.endMessage(token);
        return c;
    }

    @Override
    public void encode(ProtoWriter writer, AddressPickerConfig value) {
        // Writes nothing for this message.
    }

    @Override
    public int encodedSize(AddressPickerConfig value) {
        // The map is sized per entry, each entry counted with its own tag 3 key and length. A null
        // singular field adds 0, and each bool adds 1 key byte plus 1 value byte.
        return InputItemProto.ADAPTER.asRepeated().encodedSizeWithTag(1, value.input_items) +
        GeoLocation.ADAPTER.encodedSizeWithTag(2, value.district) +
        clientConfigAdapter.encodedSizeWithTag(3, value.client_config) +
        BOOL.encodedSizeWithTag(4, value.has_auto_locate_button) +
        BOOL.encodedSizeWithTag(5, value.is_store_and_priority_region_equal) +
        LinkRichTextProto.ADAPTER.encodedSizeWithTag(6, value.privacy_policy_statement) +
        AddressLocation2.ADAPTER.encodedSizeWithTag(7, value.address_location) +
        RightsBadge.ADAPTER.encodedSizeWithTag(8, value.address_rights) +
        value.unknownFields().size();
    }
}
