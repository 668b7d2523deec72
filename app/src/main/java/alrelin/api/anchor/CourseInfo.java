/*
 * One course entry with a numeric id, a title and a cover URL; both strings stay empty when their
 * keys are missing.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class CourseInfo {
    @SerializedName(value = "item_id")
    public long itemId;                     // 课程id

    @SerializedName(value = "title")
    public String title = "";               // 课程名

    @SerializedName(value = "cover_url")
    public String coverUrl = "";            // 课程封面URL
}
