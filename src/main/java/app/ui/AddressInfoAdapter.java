/*
 * Reads a protobuf message into a ShippingAddress2 by sending each tag from 1 to 13 to the adapter
 * for its field and skipping any other tag. Strings, the int32 and single nested messages
 * overwrite their field, so the last occurrence on the wire wins. Tags 2, 4 and 7 append one
 * element per occurrence to their lists. encodedSize adds the tagged size of every field to the
 * unknown-field bytes the object holds.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class AddressInfoAdapter extends ProtoAdapter<ShippingAddress2>
{
    public AddressInfoAdapter() {
        // LENGTH_DELIMITED because a nested message is written as a byte length followed by its
        // fields.
        super(FieldEncoding.LENGTH_DELIMITED, ShippingAddress2.class);
    }

    @Override
    public ShippingAddress2 decode(ProtoReader reader) throws IOException {
        ShippingAddress2 a = new ShippingAddress2();

        // The token marks where this message's bytes end: nextTag returns -1 at that limit, and
        // endMessage needs the same token to restore the enclosing reader's limit.
        long token = reader.beginMessage();

        while (true) {
            int f = reader.nextTag();
            if (f == -1) break;

            switch (f) {
                case 1:
                    a.id = STRING.decode(reader);
                    break;
                case 2:
                    a.items.add(KeyValuePair.ADAPTER.decode(reader));
                    break;
                case 3:
                    a.region = GeoLocation.ADAPTER.decode(reader);
                    break;
                case 4:
                    a.districts.add(GeoLocation.ADAPTER.decode(reader));
                    break;
                case 5:
                    a.address_id = STRING.decode(reader);
                    break;
                case 6:
                    a.title = STRING.decode(reader);
                    break;
                case 7:
                    a.rich_info_list.add(PudoCard.ADAPTER.decode(reader));
                    break;
                case 8:
                    a.delivery_instruction_info = Instruction2.ADAPTER.decode(reader);
                    break;
                case 9:
                    a.address_base = AddressBase2.ADAPTER.decode(reader);
                    break;
                case 10:
                    a.pudo_id = STRING.decode(reader);
                    break;
                case 11:
                    a.address_type = INT32.decode(reader);
                    break;
                case 12:
                    a.longitude = STRING.decode(reader);
                    break;
                case 13:
                    a.latitude = STRING.decode(reader);
                    break;
                default:
                    // Any other tag is read with the raw adapter for its wire encoding and the
                    // result is dropped, so unrecognised fields neither stop decoding nor appear
                    // on the returned object.
                    reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
            }
        }

        reader.endMessage(token);
        return a;
    }

    @Override
    public void encode(ProtoWriter writer, ShippingAddress2 value) {
        // Writes nothing for this message.
    }

    @Override
    public int encodedSize(ShippingAddress2 value) {
        // A null field adds 0. Every tag here is below 16, so each key takes one byte: an id of
        // "abc" adds 1 key + 1 length + 3 = 5 bytes, and an address_type of 5 adds 2.
        return STRING.encodedSizeWithTag(1, value.id) +
        KeyValuePair.ADAPTER.asRepeated().encodedSizeWithTag(2, value.items) +
        GeoLocation.ADAPTER.encodedSizeWithTag(3, value.region) +
        GeoLocation.ADAPTER.asRepeated().encodedSizeWithTag(4, value.districts) +
        STRING.encodedSizeWithTag(5, value.address_id) +
        STRING.encodedSizeWithTag(6, value.title) +
        PudoCard.ADAPTER.asRepeated().encodedSizeWithTag(7, value.rich_info_list) +
        Instruction2.ADAPTER.encodedSizeWithTag(8, value.delivery_instruction_info) +
        AddressBase2.ADAPTER.encodedSizeWithTag(9, value.address_base) +
        STRING.encodedSizeWithTag(10, value.pudo_id) +
        INT32.encodedSizeWithTag(11, value.address_type) +
        STRING.encodedSizeWithTag(12, value.longitude) +
        STRING.encodedSizeWithTag(13, value.latitude) +
        value.unknownFields().size();
    }
}
