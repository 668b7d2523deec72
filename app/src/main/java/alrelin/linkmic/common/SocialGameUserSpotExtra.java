/*
 * Holds per-user game state and two display flags; its encoder writes them as fields 1 to 3, with
 * the booleans as 0 or 1.
 */
package alrelin.linkmic.common;

import com.google.gson.annotations.SerializedName;

public final class SocialGameUserSpotExtra {
   @SerializedName("game_just_dance_user_status")
   public int gameJustDanceUserStatus;
   @SerializedName("is_enlarged")
   public boolean isEnlarged;
   @SerializedName("is_main_content")
   public boolean isMainContent;
}
