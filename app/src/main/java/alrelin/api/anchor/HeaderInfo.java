/*
 * Gson model holding a title and a subtitle, both empty by default.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class HeaderInfo {
    @SerializedName("title") public String title = "";
    @SerializedName("subtitle") public String subtitle = "";
}
