/*
 * Notifies a listener when rank info is updated and when a rank is selected.
 */
package app.ui;

import com.bytedance.android.livesdk.rank.list.model.RankListV2Response;

public interface RankInfoCallback {
    void onRankInfoUpdated(RankListV2Response.RankInfo info);

    void onRankSelected(RankListV2Response.RankInfo info);
}
