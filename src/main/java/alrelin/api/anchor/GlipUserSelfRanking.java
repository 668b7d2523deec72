package alrelin.api.anchor;

import serialization.FieldKey;

/**
 * Same fields as GlipUserRanking, but a distinct type.
 */
public final class GlipUserSelfRanking {
    @FieldKey("user_id") public String userId = "";
    @FieldKey("nick_name") public String nickName = "";
    @FieldKey("avatar_url") public String avatarUrl = "";
    @FieldKey("rank_index") public long rankIndex;
    @FieldKey("day_click_count") public long dayClickCount;
}
