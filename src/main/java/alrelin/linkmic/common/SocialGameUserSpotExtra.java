package alrelin.linkmic.common;

import app.ui.FieldName;

/**
 * Nested as field 7 of MultiGuestSpotExtra. Its fields feed that encoder's length-prefix sum.
 */
public final class SocialGameUserSpotExtra {
   @FieldName("game_just_dance_user_status")
   public int gameJustDanceUserStatus;
   @FieldName("is_enlarged")
   public boolean isEnlarged;
   @FieldName("is_main_content")
   public boolean isMainContent;
}
