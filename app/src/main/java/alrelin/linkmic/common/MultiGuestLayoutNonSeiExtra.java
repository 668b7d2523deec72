package alrelin.linkmic.common;

import com.google.gson.annotations.SerializedName;

/** The part of a multi-guest layout's extra state that is not sent in the stream: its social game. */
public final class MultiGuestLayoutNonSeiExtra {
    @SerializedName("social_game")
    public SocialGameLayoutNonSeiExtra socialGame;
}
