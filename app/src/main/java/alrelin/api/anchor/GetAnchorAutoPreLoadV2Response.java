/*
 * Second preload reply listing detail entries under data.list, empty when absent; data is null if
 * missing.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class GetAnchorAutoPreLoadV2Response {
    @SerializedName("data")
    public Data data;

    public static final class Data {
        @SerializedName("list")
        public List<AnchorAutoPreLoadDetailV2> list = new ArrayList<>();
    }
}
