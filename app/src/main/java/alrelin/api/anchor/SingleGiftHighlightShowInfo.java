/*
 * Two display flags for a single gift highlight, mapped from "include_beans_gift" and
 * "is_hashtag_challenge" and both false by default.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class SingleGiftHighlightShowInfo {

    @SerializedName("include_beans_gift")
    public boolean includeBeansGift;

    @SerializedName("is_hashtag_challenge")
    public boolean isHashtagChallenge;
}
