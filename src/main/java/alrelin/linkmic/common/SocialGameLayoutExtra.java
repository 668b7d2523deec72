package alrelin.linkmic.common;

import app.ui.FieldName;

/**
 * The session id, start time and option id are longs. The three string fields start as "" rather
 * than null.
 */
public final class SocialGameLayoutExtra {
   @FieldName("game_id")
   public int gameId;
   @FieldName("game_just_dance_status")
   public int gameJustDanceStatus;
   @FieldName("game_session_id")
   public long gameSessionId;
   @FieldName("game_start_play_ms")
   public long gameStartPlayMs;
   @FieldName("game_option_id")
   public long gameOptionId;
   @FieldName("loki_panel_name")
   public String lokiPanelName = "";
   @FieldName("required_loki_resource_id")
   public String requiredLokiResourceId = "";
   @FieldName("optional_loki_resource_id")
   public String optionalLokiResourceId = "";
}
