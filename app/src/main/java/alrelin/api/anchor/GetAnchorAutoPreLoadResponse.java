/*
 * Reply listing preload details under data.list; the list is empty, not null, when its key is
 * missing.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class GetAnchorAutoPreLoadResponse {
    @SerializedName("data")
    public Data data;

    public static final class Data {
        @SerializedName("list")
        public List<AnchorAutoPreLoadDetail> list = new ArrayList<>();
    }
}
