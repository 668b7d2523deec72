package alrelin.linkmic.common;

import app.ui.FieldName;

/**
 * Has a single nested field. socialGameUser stays null until assigned.
 */
public final class MultiGuestSpotNonSeiExtra {
   @FieldName("social_game_user")
   public SocialGameUserSpotNonSeiExtra socialGameUser;
}
