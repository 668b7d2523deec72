/*
 * Holds a Wire protobuf message for a place: name, code, district key, geoname id, latitude and
 * longitude kept as strings, and a nested base address. Its serialization goes through
 * RegionInfoAdapter, shared as ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class GeoLocation extends Message<GeoLocation, GeoLocationBuilder> {
    public static final ProtoAdapter<GeoLocation> ADAPTER = new RegionInfoAdapter();
    public AddressBase2 address_base;
    public String code;
    public String district_key;
    public String geoname_id;
    public String latitude;
    public String longitude;
    public String name;

    @Override // com.squareup.wire.Message
    public Message.Builder<GeoLocation, GeoLocationBuilder> newBuilder() {
        createBuilder();
        return null;
    }

    public GeoLocation() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public GeoLocationBuilder createBuilder() {
        return null;
    }
}
