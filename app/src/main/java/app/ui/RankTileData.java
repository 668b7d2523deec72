/*
 * Immutable bundle of a tile's extra data, its gap-tile extra and a numeric id, all fixed at
 * construction and never changed.
 */
package app.ui;

import com.bytedance.android.livesdk.rank.list.model.RankListV2Response;

public final class RankTileData {
    public final RankListV2Response.TileExtra tileExtra;
    public final RankListV2Response.GapTileExtra gapExtra;
    public final long id;

    public RankTileData(RankListV2Response.TileExtra tileExtra, RankListV2Response.GapTileExtra gapTileExtra, long j) {
        this.tileExtra = tileExtra;
        this.gapExtra = gapTileExtra;
        this.id = j;
    }
}
