/*
 * Gson model wrapping a single text string, empty by default.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class HashTag {
    @SerializedName("text") public String text = "";
}
