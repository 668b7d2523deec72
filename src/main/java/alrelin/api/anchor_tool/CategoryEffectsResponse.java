/*
 * Reply carrying one category's effects, its URL prefixes and an extra block. Each field is
 * annotated with _0Cdb and its key string.
 */
package alrelin.api.anchor_tool;

import X._0Cdb;

import java.util.ArrayList;
import java.util.List;

import webcast.data.CategoryEffects;
import webcast.data.EffectAPIExtra;

public final class CategoryEffectsResponse {
  /**
   * data has no initializer, so it starts as null.
   */
  @_0Cdb("data")
  public Data data;

  public static final class Data {
    @_0Cdb("url_prefix")
    public List<String> urlPrefix = new ArrayList<>();

    @_0Cdb("category_effects")
    public CategoryEffects categoryEffects;

    @_0Cdb("extra")
    public EffectAPIExtra extra;
  }
}
