/*
 * Reply to finishing an effect; ResponseData is empty, so only whether data is present can be
 * read.
 */
package alrelin.api.anchor_tool;

import com.google.gson.annotations.SerializedName;

public final class FinishInteractiveEffectResp {

  @SerializedName("data")
  public ResponseData data;

  public static final class ResponseData {}
}
