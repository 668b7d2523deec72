/*
 * Reply to the qualification check: whether the user joined before, plus the inviter's and the
 * user's own profile fields.
 */
package alrelin.api.anchor_tool;

import com.google.gson.annotations.SerializedName;

public final class CheckActivityQualificationResp {
  
  @SerializedName("data")
  public CheckActivityQualificationData data;

  /**
   * Gson fills this through its no-arg constructor, so a missing key leaves a string empty and the
   * boolean false, while data itself stays null.
   */
  public static final class CheckActivityQualificationData {
    
    @SerializedName("has_participated_before")
    public boolean hasParticipatedBefore;
    
    /**
     * This uses the same SerializedName, sec_inviter_id, as the request's field.
     */
    @SerializedName("sec_inviter_id")
    public String secInviterId = "";
    
    @SerializedName("inviter_avatar")
    public String inviterAvatar = "";
    
    @SerializedName("inviter_nickname")
    public String inviterNickname = "";
    
    @SerializedName("sec_uid")
    public String secUid = "";
    
    @SerializedName("avatar")
    public String avatar = "";
  }
}
