/*
 * Extra block of the cancel reply that holds one time value.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class CancelAutoDownloadExtra { // 返回信息
    @SerializedName("now")
    public long now;
}
