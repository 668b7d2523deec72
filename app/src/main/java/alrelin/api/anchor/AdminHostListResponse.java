/*
 * Gson-mapped response whose data holds a list of HostInfo entries.
 */
package alrelin.api.anchor;
import com.google.gson.annotations.SerializedName;


import java.util.List;

public final class AdminHostListResponse {
    @SerializedName("data")
    public Data data;

    public static final class Data {
        /**
         * No initializer, so this is null when the key is missing.
         */
        @SerializedName("host_list")
        public List<HostInfo> hostList;
    }
}
