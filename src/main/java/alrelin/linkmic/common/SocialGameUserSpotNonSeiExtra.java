package alrelin.linkmic.common;

import app.ui.FieldName;

/**
 * Written inline as field 1 by MultiGuestSpotNonSeiExtra's encoder, not by an encoder of its own.
 */
public final class SocialGameUserSpotNonSeiExtra {
   @FieldName("game_score")
   public int gameScore;
}
