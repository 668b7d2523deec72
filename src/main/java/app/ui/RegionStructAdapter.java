/*
 * Converts RegionStruct to and from protobuf bytes: decode reads tag 1 into region and tag 2 into
 * registrationCountry on a RegionStructBuilder, encode writes them back in tag order followed by
 * the preserved unknown bytes, and encodedSize sums the same pieces. redact returns a copy that
 * keeps both strings and drops only the unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class RegionStructAdapter extends ProtoAdapter {
    public RegionStructAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, RegionStruct.class);
    }

    @Override
    public final Object decode(ProtoReader protoReader) {
        RegionStructBuilder builder = new RegionStructBuilder();
        long mark = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // -1 means no more fields in this message; endMessage must run before build so the
            // reader leaves this message's scope.
            if (nextTag != -1) {
                if (nextTag != 1) {
                    if (nextTag != 2) {
                        // Any tag other than 1 or 2 is stored with its peeked wire encoding so
                        // that encode can emit it unchanged.
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, peekFieldEncoding,
                                peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                    } else {
                        builder.registrationCountry = ProtoAdapter.STRING.decode(protoReader);
                    }
                } else {
                    builder.region = ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                protoReader.endMessage(mark);
                return builder.build();
            }
        }
    }

    @Override
    public final int encodedSize(Object obj) {
        RegionStruct regionStruct = (RegionStruct) obj;
        // Must equal what encode writes; a null string contributes 0.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, regionStruct.region)
                + ProtoAdapter.STRING.encodedSizeWithTag(2, regionStruct.registration_country)
                + regionStruct.unknownFields().size();
    }

    @Override
    public final Object redact(Object obj) {
        RegionStructBuilder newBuilder = ((RegionStruct) obj).newBuilder();
        // The newBuilder copy leaves the original message untouched, so clearing here affects only
        // the returned value.
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) {
        RegionStruct regionStruct = (RegionStruct) obj;
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, regionStruct.region);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, regionStruct.registration_country);
        protoWriter.writeBytes(regionStruct.unknownFields());
    }
}
