/*
 * Response to binding a campaign: data holds a result code, an error message and a list of
 * TaskResult entries that starts empty.
 */
package alrelin.api.wallet.tiktok;

import X._0Cdb;

import java.util.ArrayList;
import java.util.List;

public final class BindCampaignResult {
  @_0Cdb("data")
  public Response data;

  public static final class Response {
    @_0Cdb("err_msg")
    public String errMsg = "";

    @_0Cdb("result_code")
    public int resultCode;

    @_0Cdb("task_results")
    public List<TaskResult> taskResults = new ArrayList<>();
  }
}
