/*
 * Mutable holder that FetchCostStatsAdapter.decode fills field by field; build passes those values
 * and the collected unknown fields to the FetchCostStats constructor.
 */
package app.ui;

import com.squareup.wire.Message;

public final class FetchCostStatsBuilder extends Message.Builder<FetchCostStats, FetchCostStatsBuilder> {
    public Integer avgInitFetchCost;

    public Integer avgLoadmoreCost;

    public LoadTrigger clientCacheDetail;

    @Override
    public FetchCostStats build() {
        return new FetchCostStats(this.avgInitFetchCost, this.avgLoadmoreCost, this.clientCacheDetail, this.buildUnknownFields());
    }
}
