/*
 * Gson model holding one long under the vv key, zero until set.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class MyRankInfo {
    @SerializedName("vv")
    public long vv;
}
