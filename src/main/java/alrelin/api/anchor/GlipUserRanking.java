package alrelin.api.anchor;

import serialization.FieldKey;

public final class GlipUserRanking {
    /**
     * The user id is a string, while rank and click count are longs.
     */
    @FieldKey("user_id") public String userId = "";
    @FieldKey("nick_name") public String nickName = "";
    @FieldKey("avatar_url") public String avatarUrl = "";
    @FieldKey("rank_index") public long rankIndex;
    @FieldKey("day_click_count") public long dayClickCount;
}
