/*
 * Result model holding an optional list of leaderboard rows. nestedClassType names
 * LeaderboardEntry as the element model, so each list item is mapped as one.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.List;

@ResultModelMarker
public interface SocialGameLeaderBoardResult extends XBaseResultModel {
    @BridgeProperty(isGetter = true, keyPath = "leaderboard", nestedClassType = LeaderboardEntry.class, required = false)
    List<LeaderboardEntry> getLeaderboard();

    @BridgeProperty(isGetter = false, keyPath = "leaderboard", nestedClassType = LeaderboardEntry.class, required = false)
    void setLeaderboard(List<? extends LeaderboardEntry> list);
}
