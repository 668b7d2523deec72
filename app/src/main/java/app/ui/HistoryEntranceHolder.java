/*
 * Wraps one history entrance from a rank list response in a final field, stored exactly as given,
 * null included.
 */
package app.ui;

import com.bytedance.android.livesdk.rank.list.model.RankListV2Response;

public final class HistoryEntranceHolder {
    public final RankListV2Response.HistoryEntrance entrance;

    public HistoryEntranceHolder(RankListV2Response.HistoryEntrance entrance) {
        this.entrance = entrance;
    }
}
