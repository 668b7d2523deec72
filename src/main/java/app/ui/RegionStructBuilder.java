/*
 * Mutable holder for RegionStruct's two strings; build hands region, registrationCountry and the
 * accumulated unknown fields to the three-argument RegionStruct constructor, leaving unset fields
 * null.
 */
package app.ui;

import com.squareup.wire.Message;

import okio.ByteString;

public final class RegionStructBuilder
        extends Message.Builder<RegionStruct, RegionStructBuilder> {
    public String region;
    public String registrationCountry;

    @Override
    public final RegionStruct build() {
        String str = this.region;
        String str2 = this.registrationCountry;
        ByteString buildUnknownFields = buildUnknownFields();
        return new RegionStruct(str, str2, buildUnknownFields);
    }
}
