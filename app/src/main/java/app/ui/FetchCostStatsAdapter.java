/*
 * Converts FetchCostStats to and from protobuf bytes: tags 1 and 2 are int32 costs, and tag 3 is a
 * nested LoadTrigger written by its own adapter. encodedSize and encode must list the same tags
 * with the same adapters, because the size frames the message when it is nested in another one.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FetchCostStatsAdapter extends ProtoAdapter<FetchCostStats> {
    public FetchCostStatsAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, FetchCostStats.class);
    }

    @Override
    public int encodedSize(FetchCostStats value) {
        // A null field adds 0, since Wire's encodedSizeWithTag returns 0 for null; unknown bytes
        // are counted as already encoded.
        return INT32.encodedSizeWithTag(1, value.avg_init_fetch_cost) + INT32.encodedSizeWithTag(2, value.avg_loadmore_cost) + LoadTrigger.ADAPTER.encodedSizeWithTag(3, value.client_cache_detail) + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FetchCostStats value) throws IOException {
        // encodeWithTag skips null values, so an unset cost is absent on the wire rather than
        // written as zero.
        INT32.encodeWithTag(writer, 1, value.avg_init_fetch_cost);
        INT32.encodeWithTag(writer, 2, value.avg_loadmore_cost);
        LoadTrigger.ADAPTER.encodeWithTag(writer, 3, value.client_cache_detail);
        // Raw unknown fields are appended last, so tags this adapter does not know survive a
        // decode and re-encode.
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public FetchCostStats decode(ProtoReader reader) throws IOException {
        FetchCostStatsBuilder builder = new FetchCostStatsBuilder();
        // The token from beginMessage must be handed to endMessage after the loop, so the reader
        // checks that it used exactly this message's length.
        long token = reader.beginMessage();

        while(true) {
            int tag = reader.nextTag();
            // nextTag returns -1 once this message's bytes are used up.
            if (tag == -1) {
                break;
            }

            switch(tag) {
                case 1:
                    // A tag that repeats overwrites the earlier value, so the last occurrence
                    // wins.
                    builder.avgInitFetchCost = INT32.decode(reader);
                    break;
                case 2:
                    builder.avgLoadmoreCost = INT32.decode(reader);
                    break;
                case 3:
                    builder.clientCacheDetail = LoadTrigger.ADAPTER.decode(reader);
                    break;
                default:
                    // Unrecognised tags are decoded with the raw adapter for their wire type,
                    // which moves the reader past them, and are then stored on the builder for
                    // re-encoding.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                    builder.addUnknownField(tag, fieldEncoding, value);
            }
        }
        reader.endMessage(token);
        return builder.build();
    }
}
