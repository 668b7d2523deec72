/*
 * Response for behavior tracking, pairing BehaviorData with a result code and error message; both
 * objects start null.
 */
package alrelin.api.wallet.tiktok;

import X._0Cdb;

public final class BehaviorTrackResult {
  @_0Cdb("behavior_data")
  public BehaviorData behaviorData;

  @_0Cdb("resp")
  public Response resp;

  public static final class Response {
    @_0Cdb("err_msg")
    public String errMsg = "";

    @_0Cdb("result_code")
    public int resultCode;
  }
}
