/*
 * Wraps one rank info object from a rank list response in a final field, stored as given.
 */
package app.ui;

import com.bytedance.android.livesdk.rank.list.model.RankListV2Response;

public final class RankInfoHolder {
    public final RankListV2Response.RankInfo info;

    public RankInfoHolder(RankListV2Response.RankInfo info) {
        this.info = info;
    }
}
