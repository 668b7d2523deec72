/*
 * One week tab label with a title and a subtitle, both empty by default.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class WeekTab {

    @SerializedName("title")
    public String title = "";

    @SerializedName("sub_title")
    public String subTitle = "";
}
