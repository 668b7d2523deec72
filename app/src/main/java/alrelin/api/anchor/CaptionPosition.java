/*
 * Caption placement given as the x and y of its centre, both doubles.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class CaptionPosition { // 字幕位置
    @SerializedName("center_x")
    public double centerX;

    @SerializedName("center_y")
    public double centerY;
}
