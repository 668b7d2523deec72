/*
 * Converts BrandRank objects to and from the protobuf wire format with Wire. encodedSize and
 * encode walk the nine fields in tag order 1 to 9, and decode rebuilds a new BrandRank by reading
 * tagged fields until the message ends. Field 5 is a nested ImageModel2 message handled by that
 * class's shared ADAPTER, while the rest use Wire's built-in INT32 and STRING adapters. The two
 * encoding methods must agree, since a length prefix computed from encodedSize has to cover
 * exactly the bytes encode writes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class BrandRankAdapter extends ProtoAdapter {
    public BrandRankAdapter() {
        // LENGTH_DELIMITED tells Wire this type is written as a length-prefixed block when it
        // appears as a field of another message.
        super(FieldEncoding.LENGTH_DELIMITED, BrandRank.class);
    }

    @Override
    public final int encodedSize(Object brandRank) {
        BrandRank brandRank2 = (BrandRank) brandRank;
        // Each encodedSizeWithTag gives 0 for a null field, so absent fields cost nothing;
        // otherwise it is key plus payload. Example: rank = 5 at tag 7 takes 1 key byte plus 1
        // varint byte = 2, and brand_name "abc" at tag 4 takes 1 key + 1 length + 3 = 5. Unknown
        // fields kept on the object are added as their raw byte count.
        return ProtoAdapter.INT32.encodedSizeWithTag(1, brandRank2.category_id) + ProtoAdapter.STRING.encodedSizeWithTag(2, brandRank2.category_name) + ProtoAdapter.INT32.encodedSizeWithTag(3, brandRank2.brand_id) + ProtoAdapter.STRING.encodedSizeWithTag(4, brandRank2.brand_name) + ImageModel2.ADAPTER.encodedSizeWithTag(5, brandRank2.logo_url) + ProtoAdapter.INT32.encodedSizeWithTag(6, brandRank2.heat) + ProtoAdapter.INT32.encodedSizeWithTag(7, brandRank2.rank) + ProtoAdapter.INT32.encodedSizeWithTag(8, brandRank2.rank_diff) + ProtoAdapter.STRING.encodedSizeWithTag(9, brandRank2.tag_name) + brandRank2.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object brandRank) throws IOException {
        BrandRank brandRank2 = (BrandRank) brandRank;
        // Writes go in ascending tag order, matching the sizes counted above; Wire skips null
        // fields.
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 1, brandRank2.category_id);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, brandRank2.category_name);
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 3, brandRank2.brand_id);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, brandRank2.brand_name);
        ImageModel2.ADAPTER.encodeWithTag(protoWriter, 5, brandRank2.logo_url);
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 6, brandRank2.heat);
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 7, brandRank2.rank);
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 8, brandRank2.rank_diff);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 9, brandRank2.tag_name);
        // Raw unknown-field bytes go last and unchanged, so fields this class does not model
        // survive a round trip.
        protoWriter.writeBytes(brandRank2.unknownFields());
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        BrandRank brandRank = new BrandRank();
        // The token from beginMessage must be passed back to endMessage so the reader returns to
        // the enclosing message's bounds.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            // nextTag returns -1 once this message's bytes are used up, which ends the loop.
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                switch (nextTag) {
                    case 1:
                        // A tag seen twice just overwrites the field, so the last value on the
                        // wire wins.
                        brandRank.category_id = ProtoAdapter.INT32.decode(protoReader);
                        break;
                    case 2:
                        brandRank.category_name = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 3:
                        brandRank.brand_id = ProtoAdapter.INT32.decode(protoReader);
                        break;
                    case 4:
                        brandRank.brand_name = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 5:
                        // A repeated tag 5 replaces the whole image rather than merging into it.
                        brandRank.logo_url = ImageModel2.ADAPTER.decode(protoReader);
                        break;
                    case 6:
                        brandRank.heat = ProtoAdapter.INT32.decode(protoReader);
                        break;
                    case 7:
                        brandRank.rank = ProtoAdapter.INT32.decode(protoReader);
                        break;
                    case 8:
                        brandRank.rank_diff = ProtoAdapter.INT32.decode(protoReader);
                        break;
                    case 9:
                        brandRank.tag_name = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    default:
                        // Unrecognized tags are read with the adapter for their wire type and the
                        // value is discarded; it is not stored in the result's unknown fields.
                        protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                        break;
                }
            } else {
                protoReader.endMessage(beginMessage);
                return brandRank;
            }
        }
    }
}
