/*
 * Gson model holding a single content string, empty by default.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class IntroConflictInfo {
    @SerializedName("content") public String content = "";
}
