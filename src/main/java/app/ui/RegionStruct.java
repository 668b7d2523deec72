/*
 * Immutable protobuf message carrying two optional strings, region at tag 1 and
 * registration_country at tag 2, plus preserved unknown fields. RegionStructAdapter reads and
 * writes it, and newBuilder copies all three parts into a RegionStructBuilder so that edits end in
 * a fresh instance.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class RegionStruct extends Message<RegionStruct, RegionStructBuilder> {
    public static final long serialVersionUID = 0;
    public static final ProtoAdapter<RegionStruct> ADAPTER = new RegionStructAdapter();
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 1
    )
    public final String region;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 2
    )
    public final String registration_country;

    /**
     * Used when building in code; no unknown fields are attached.
     */
    public RegionStruct(String region, String registration_country) {
        this(region, registration_country, ByteString.EMPTY);
    }

    public RegionStruct(String region, String registration_country, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.region = region;
        this.registration_country = registration_country;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof RegionStruct)) {
            return false;
        } else {
            RegionStruct o = (RegionStruct) other;
            // Two values are equal only when their unknown fields also match, so a decoded copy
            // carrying an extra tag differs from one built in code.
            return this.unknownFields().equals(o.unknownFields()) && ListUtils15.equal(this.region, o.region) && ListUtils15.equal(this.registration_country, o.registration_country);
        }
    }

    @Override
    public int hashCode() {
        // Zero means the inherited cache is unset; a hash that truly computes to 0 is recomputed
        // on each call.
        int result = this.hashCode;
        if (result == 0) {
            int base = this.unknownFields().hashCode() * 37;
            String value = this.region;
            // Each step multiplies by 37, giving (unknown*37 + region)*37 + country; with hashes
            // 1, 2 and 3 that is (37+2)*37+3 = 1446.
            result = (base + (value != null ? value.hashCode() : 0)) * 37;
            value = this.registration_country;
            result += value != null ? value.hashCode() : 0;
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public RegionStructBuilder newBuilder() {
        RegionStructBuilder builder = new RegionStructBuilder();
        builder.region = this.region;
        builder.registrationCountry = this.registration_country;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.region != null) {
            builder.append(", region=").append(this.region);
        }

        if (this.registration_country != null) {
            builder.append(", registration_country=").append(this.registration_country);
        }

        // Each present field was appended with a leading ", "; replacing the first two characters
        // turns ", region=US" into "RegionStruct{region=US", and with both fields null the output
        // is "RegionStruct{}".
        builder.replace(0, 2, "RegionStruct{");
        StringBuilder append = builder.append('}');
        return append.toString();
    }
}
