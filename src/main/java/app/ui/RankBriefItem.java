/*
 * Immutable list item pairing a rank data model with a brief description, a timestamp, a rank and
 * a type. getData exposes only the data model; the other values are reachable only through their
 * public fields.
 */
package app.ui;

import com.bytedance.android.livesdk.rank.list.model.RankListV2Response;

public final class RankBriefItem extends RankItem2 {
    public final RankDataModel data;
    public final RankListV2Response.BriefDescription description;
    public final long timestamp;
    public final int rank;
    public final int type;

    public RankBriefItem(RankDataModel data, RankListV2Response.BriefDescription description, long timestamp, int rank, int type) {
        this.data = data;
        this.description = description;
        this.timestamp = timestamp;
        this.rank = rank;
        this.type = type;
    }

    @Override
    public Object getData() {
        return this.data;
    }
}
