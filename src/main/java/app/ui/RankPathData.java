/*
 * Immutable bundle of an owner, a path to another list and a class activity banner extra, accepted
 * by showPathData on dialog hosts and showPathData2 on view callbacks.
 */
package app.ui;

import com.bytedance.android.livesdk.rank.list.model.RankListV2Response;

public final class RankPathData {
    public final EntranceRankInfo owner;
    public final RankListV2Response.PathToOtherList path;
    public final RankListV2Response.ClassActivityBannerExtra bannerExtra;

    public RankPathData(EntranceRankInfo entranceRankInfo, RankListV2Response.PathToOtherList pathToOtherList, RankListV2Response.ClassActivityBannerExtra classActivityBannerExtra) {
        this.owner = entranceRankInfo;
        this.path = pathToOtherList;
        this.bannerExtra = classActivityBannerExtra;
    }
}
