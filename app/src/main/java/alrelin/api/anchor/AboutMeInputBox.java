/*
 * Gson-mapped input box with guide text, a maximum character count and the entered content.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class AboutMeInputBox {
    @SerializedName("guide_content")
    public String guideContent = "";

    @SerializedName("max_character_count")
    public int maxCharacterCount;

    @SerializedName("content")
    public String content = "";
}
