/*
 * Receives rank view updates with a rank number and a login flag, or a reset.
 */
package app.ui;

import com.bytedance.android.livesdk.rank.list.model.RankListV2Response;

public interface RankViewCallback {
    void onRankUpdated(RankListV2Response.RankView rankView, long rank, boolean needlogin);

    void onRankViewReset();
}
