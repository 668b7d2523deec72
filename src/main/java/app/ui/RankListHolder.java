/*
 * Wraps a ranking list response with a text that starts empty and a loaded flag that starts false.
 */
package app.ui;

import com.bytedance.android.live.base.model.roomcomponents.OnlineRankListResponse;

public final class RankListHolder {
    public boolean loaded;
    public final OnlineRankListResponse response;
    public final String text;

    public RankListHolder(OnlineRankListResponse onlineRankListResponse) {
        this.response = onlineRankListResponse;
        this.text = "";
    }
}
