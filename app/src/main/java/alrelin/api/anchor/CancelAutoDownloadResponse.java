/*
 * Response whose only content is the extra block with its time value.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class CancelAutoDownloadResponse { // 响应
    @SerializedName("extra")
    public CancelAutoDownloadExtra extra;
}
