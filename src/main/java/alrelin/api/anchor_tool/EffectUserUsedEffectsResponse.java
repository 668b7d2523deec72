/*
 * Reply listing the user's used effects, shaped like the favourite effects reply; listItem starts
 * empty.
 */
package alrelin.api.anchor_tool;

import X._0Cdb;

import java.util.ArrayList;
import java.util.List;

import webcast.data.DefaultEffectListItemStruct;

public final class EffectUserUsedEffectsResponse {

  @_0Cdb("data")
  public Data data;

  public static final class Data {

    @_0Cdb("list_item")
    public List<DefaultEffectListItemStruct> listItem = new ArrayList<>();
  }
}
