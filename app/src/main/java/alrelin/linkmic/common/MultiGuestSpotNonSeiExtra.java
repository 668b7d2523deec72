/*
 * Holds an optional per-spot social game score block; the encoder writes nothing while it is null.
 */
package alrelin.linkmic.common;

import com.google.gson.annotations.SerializedName;

public final class MultiGuestSpotNonSeiExtra {
   @SerializedName("social_game_user")
   public SocialGameUserSpotNonSeiExtra socialGameUser;
}
