/*
 * Campaign details response. Its data carries CampaignMetaData, the current user, recommended and
 * shared user lists, the task list, integer block type and user status codes, and raw biz_data and
 * extra strings. Lists start empty, and object fields start null.
 */
package alrelin.api.wallet.tiktok;

import X._0Cdb;

import java.util.ArrayList;
import java.util.List;

public final class CampaignDetailsV2Result {
  @_0Cdb("data")
  public Data data;

  public static final class Data {
    @_0Cdb("biz_data")
    public String bizData = "";

    @_0Cdb("block_type")
    public int blockType;

    @_0Cdb("campaign_meta_data")
    public CampaignMetaData campaignMetaData;

    @_0Cdb("current_user")
    public UserDetails currentUser;

    @_0Cdb("extra")
    public String extra = "";

    @_0Cdb("recommended_users")
    public List<UserDetails> recommendedUsers = new ArrayList<>();

    @_0Cdb("shared_users")
    public List<UserDetails> sharedUsers = new ArrayList<>();

    @_0Cdb("task_list")
    public List<Task> taskList = new ArrayList<>();

    @_0Cdb("user_campaign_status")
    public int userCampaignStatus;
  }
}
