package alrelin.api.anchor_tool;

import X._0Cdb;

import java.util.ArrayList;
import java.util.List;

public final class GetPreloadEffectListResp {
  @_0Cdb("data")
  public ResponseData data;

  public static final class ResponseData {
    /**
     * Ids here are boxed Long values, unlike the primitive long ids in the request.
     */
    @_0Cdb("preload_effect_id_list")
    public List<Long> preloadEffectIdList = new ArrayList<>();
  }
}
