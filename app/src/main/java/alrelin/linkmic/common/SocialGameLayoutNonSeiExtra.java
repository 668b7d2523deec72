/*
 * Holds one song title string, which is empty until it is set.
 */
package alrelin.linkmic.common;

import com.google.gson.annotations.SerializedName;

public final class SocialGameLayoutNonSeiExtra {
   @SerializedName("just_dance_song_title")
   public String justDanceSongTitle = "";
}
