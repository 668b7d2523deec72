/*
 * Declares two getters for ranking data held locally; the implementation shown returns null when
 * it has no room.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.EcomRankInfo;
import com.bytedance.android.livesdkapi.depend.model.live.OnlineAudience;

public interface RoomAudienceRankingSource {
    public EcomRankInfo getEcomRankInfo();

    public OnlineAudience getOnlineAudience();
}
