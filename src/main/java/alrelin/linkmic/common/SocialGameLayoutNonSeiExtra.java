package alrelin.linkmic.common;

import app.ui.FieldName;

/**
 * justDanceSongTitle starts as "" rather than null.
 */
public final class SocialGameLayoutNonSeiExtra {
   @FieldName("just_dance_song_title")
   public String justDanceSongTitle = "";
}
