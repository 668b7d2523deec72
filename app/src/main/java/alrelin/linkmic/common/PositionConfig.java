/*
 * Holds a single maximum position count, mapped by Gson under max_position.
 */
package alrelin.linkmic.common;

import com.google.gson.annotations.SerializedName;

public final class PositionConfig {
   @SerializedName("max_position")
   public int maxPosition;
}
