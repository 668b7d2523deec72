/*
 * Holds one user's integer game score, which is written as nested field 1.
 */
package alrelin.linkmic.common;

import com.google.gson.annotations.SerializedName;

public final class SocialGameUserSpotNonSeiExtra {
   @SerializedName("game_score")
   public int gameScore;
}
