/*
 * A page of reward effects with URL prefixes, plus a hasMore flag and an int nextCursor of the
 * same type as EffectRewardRequest's cursor.
 */
package alrelin.api.anchor_tool;

import X._0Cdb;

import java.util.ArrayList;
import java.util.List;

import webcast.data.EffectStruct;

public final class EffectRewardResponse {
  @_0Cdb("data")
  public Data data;

  public static final class Data {
    @_0Cdb("url_prefix")
    public List<String> urlPrefix = new ArrayList<>();

    @_0Cdb("next_cursor")
    public int nextCursor;

    @_0Cdb("has_more")
    public boolean hasMore;

    @_0Cdb("reward_effects")
    public List<EffectStruct> rewardEffects = new ArrayList<>();
  }
}
