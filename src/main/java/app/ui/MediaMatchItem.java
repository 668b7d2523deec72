/*
 * An item scored by fuzzy matching. It exposes its text for each dimension and stores both its
 * primary match meta and its per-dimension map of match metas.
 */
package app.ui;

import java.util.Map;

public interface MediaMatchItem {
    Map<Integer, MatchMeta> getAllMatchMeta();

    String getItemId();

    MatchMeta getPrimaryMatchMeta();

    FollowStatus5 getRelationship();

    String getSearchDimension(int i);

    void setAllMatchMeta(Map<Integer, MatchMeta> map);

    void setPrimaryMatchMeta(MatchMeta matchMeta);
}
