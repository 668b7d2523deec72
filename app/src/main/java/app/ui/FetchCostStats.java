/*
 * Wire protobuf message holding two optional int32 costs and an optional nested LoadTrigger.
 * FetchCostStatsAdapter writes and reads it, and decoding goes through FetchCostStatsBuilder; any
 * field may be null.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class FetchCostStats extends Message<FetchCostStats, FetchCostStatsBuilder> {
    /**
     * One adapter instance is shared by every FetchCostStats, and each constructor passes it to
     * the Message superclass.
     */
    public static final ProtoAdapter<FetchCostStats> ADAPTER = new FetchCostStatsAdapter();

    public Integer avg_init_fetch_cost;

    public Integer avg_loadmore_cost;

    public LoadTrigger client_cache_detail;

    public FetchCostStats(Integer avg_init_fetch_cost, Integer avg_loadmore_cost, LoadTrigger client_cache_detail) {
        // Uses empty unknown fields, so a value built in code encodes only these three fields.
        this(avg_init_fetch_cost, avg_loadmore_cost, client_cache_detail, ByteString.EMPTY);
    }

    public FetchCostStats(Integer avg_init_fetch_cost, Integer avg_loadmore_cost, LoadTrigger client_cache_detail, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.avg_init_fetch_cost = avg_init_fetch_cost;
        this.avg_loadmore_cost = avg_loadmore_cost;
        this.client_cache_detail = client_cache_detail;
    }

    @Override
    public FetchCostStatsBuilder newBuilder() {
        return null;
    }

}
