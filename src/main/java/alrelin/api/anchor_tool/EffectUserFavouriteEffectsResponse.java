/*
 * Reply listing the user's favourite effects as DefaultEffectListItemStruct items, in a list that
 * starts empty.
 */
package alrelin.api.anchor_tool;

import X._0Cdb;

import java.util.ArrayList;
import java.util.List;

import webcast.data.DefaultEffectListItemStruct;

public final class EffectUserFavouriteEffectsResponse {

  @_0Cdb("data")
  public Data data;

  public static final class Data {

    @_0Cdb("list_item")
    public List<DefaultEffectListItemStruct> listItem = new ArrayList<>();
  }
}
