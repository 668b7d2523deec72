/*
 * Decodes one length-delimited protobuf message into a GeoLocation and sizes it. Tags 1 to 6 are
 * strings and tag 7 is a nested address decoded by its own adapter; all other tags are read past.
 * encodedSize sums each field's tagged size with the location's unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class RegionInfoAdapter extends ProtoAdapter
{
    @Override
    public final Object decode(final ProtoReader protoReader) {
        final GeoLocation geoLocation = new GeoLocation();
        // Token for endMessage once nextTag returns -1 at the end of this location.
        final long beginMessage = protoReader.beginMessage();
        while (true) {
            final int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            }
            switch (nextTag) {
                default: {
                    // Reads and drops the value of an unrecognised tag so the next key lines up.
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                    continue;
                }
                case 1: {
                    geoLocation.name = ProtoAdapter.STRING.decode(protoReader);
                    continue;
                }
                case 2: {
                    geoLocation.geoname_id = ProtoAdapter.STRING.decode(protoReader);
                    continue;
                }
                case 3: {
                    geoLocation.code = ProtoAdapter.STRING.decode(protoReader);
                    continue;
                }
                case 4: {
                    // Coordinates arrive as strings, so their size is their UTF-8 length: "103.85"
                    // is 6 bytes.
                    geoLocation.longitude = ProtoAdapter.STRING.decode(protoReader);
                    continue;
                }
                case 5: {
                    geoLocation.latitude = ProtoAdapter.STRING.decode(protoReader);
                    continue;
                }
                case 6: {
                    geoLocation.district_key = ProtoAdapter.STRING.decode(protoReader);
                    continue;
                }
                case 7: {
                    // A repeated tag 7 replaces the decoded address rather than merging fields.
                    geoLocation.address_base = AddressBase2.ADAPTER.decode(protoReader);
                    continue;
                }
            }
        }
        // Lets an outer decoder resume right after this location's bytes.
        protoReader.endMessage(beginMessage);
        return geoLocation;
    }
    
    @Override
    public final void encode(final ProtoWriter protoWriter, final Object o) {
    }
    
    @Override
    public final int encodedSize(final Object o) {
        final GeoLocation geoLocation = (GeoLocation)o;
        // Null fields add 0. Example: longitude "103.85" costs 1 + 1 + 6 = 8 bytes and code "SG"
        // costs 1 + 1 + 2 = 4.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, geoLocation.name) + ProtoAdapter.STRING.encodedSizeWithTag(2, geoLocation.geoname_id) + ProtoAdapter.STRING.encodedSizeWithTag(3, geoLocation.code) + ProtoAdapter.STRING.encodedSizeWithTag(4, geoLocation.longitude) + ProtoAdapter.STRING.encodedSizeWithTag(5, geoLocation.latitude) + ProtoAdapter.STRING.encodedSizeWithTag(6, geoLocation.district_key) + AddressBase2.ADAPTER.encodedSizeWithTag(7, geoLocation.address_base) + geoLocation.unknownFields().size();
    }
    
    public RegionInfoAdapter() {
        // Length-delimited so a GeoLocation can be embedded behind a length prefix.
        super(FieldEncoding.LENGTH_DELIMITED, GeoLocation.class);
    }
}
