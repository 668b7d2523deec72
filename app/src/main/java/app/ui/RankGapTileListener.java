/*
 * Supplies the gap tile extra from a rank list response and accepts refresh requests.
 */
package app.ui;

import com.bytedance.android.livesdk.rank.list.model.RankListV2Response;

public interface RankGapTileListener {
    RankListV2Response.GapTileExtra getGapTileExtra();
    void onRefresh();
}
