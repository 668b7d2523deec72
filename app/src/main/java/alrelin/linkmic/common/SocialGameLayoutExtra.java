/*
 * Holds a social game's layout state: an int game id and status, three long values, and three
 * resource name strings. SocialGameLayoutExtra_ProtoEncoder writes them as fields 1 to 8 in
 * declaration order.
 */
package alrelin.linkmic.common;

import com.google.gson.annotations.SerializedName;

public final class SocialGameLayoutExtra {
   @SerializedName("game_id")
   public int gameId;
   @SerializedName("game_just_dance_status")
   public int gameJustDanceStatus;
   @SerializedName("game_session_id")
   public long gameSessionId;
   /**
    * Kept as a long and written with writeVarint64, so millisecond values need not fit in an int.
    */
   @SerializedName("game_start_play_ms")
   public long gameStartPlayMs;
   @SerializedName("game_option_id")
   public long gameOptionId;
   @SerializedName("loki_panel_name")
   public String lokiPanelName = "";
   @SerializedName("required_loki_resource_id")
   public String requiredLokiResourceId = "";
   @SerializedName("optional_loki_resource_id")
   public String optionalLokiResourceId = "";
}
