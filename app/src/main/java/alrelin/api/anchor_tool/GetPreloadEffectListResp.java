/*
 * Reply listing the effect ids to preload as boxed longs; the list stays empty if the key is
 * missing.
 */
package alrelin.api.anchor_tool;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class GetPreloadEffectListResp {
  @SerializedName("data")
  public ResponseData data;

  public static final class ResponseData {
    @SerializedName("preload_effect_id_list")
    public List<Long> preloadEffectIdList = new ArrayList<>();
  }
}
