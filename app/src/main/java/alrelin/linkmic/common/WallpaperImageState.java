/*
 * Holds one image URL string, empty rather than null until it is set.
 */
package alrelin.linkmic.common;

import com.google.gson.annotations.SerializedName;

public final class WallpaperImageState {
   @SerializedName("image_url")
   public String imageUrl = "";
}
