/*
 * One weekly task with a title, a current progress and a target as longs, and a CTAButton under
 * "cta".
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class WeekTask {

    @SerializedName("title")
    public String title = "";

    @SerializedName("current_progress")
    public long currentProgress;

    @SerializedName("target")
    public long target;

    @SerializedName("cta")
    public CTAButton cta;
}
