/*
 * Batch reply whose details list holds EffectListResponse.Data entries and starts empty.
 */
package alrelin.api.anchor_tool;

import X._0Cdb;

import java.util.ArrayList;
import java.util.List;

public final class EffectListV2Response {

  @_0Cdb("data")
  public Data data;

  public static final class Data {
    @_0Cdb("details")
    public List<EffectListResponse.Data> details = new ArrayList<>();
  }
}
