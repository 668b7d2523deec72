package alrelin.api.anchor_tool;

import X._0Cdb;

public final class CheckActivityQualificationResp {
  
  /**
   * data is null until assigned, while the strings inside it start empty.
   */
  @_0Cdb("data")
  public CheckActivityQualificationData data;

  public static final class CheckActivityQualificationData {
    
    @_0Cdb("has_participated_before")
    public boolean hasParticipatedBefore;
    
    /**
     * This uses the same _0Cdb name, sec_inviter_id, as the request's field.
     */
    @_0Cdb("sec_inviter_id")
    public String secInviterId = "";
    
    @_0Cdb("inviter_avatar")
    public String inviterAvatar = "";
    
    @_0Cdb("inviter_nickname")
    public String inviterNickname = "";
    
    @_0Cdb("sec_uid")
    public String secUid = "";
    
    @_0Cdb("avatar")
    public String avatar = "";
  }
}
