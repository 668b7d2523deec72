/*
 * Lists the RFIParam entries from a pay response's rfi_collect_info, and is empty when the key is
 * missing.
 */
package alrelin.api.wallet;

import com.google.gson.annotations.SerializedName;


import java.util.ArrayList;
import java.util.List;

public final class RFICollectInfo {
    @SerializedName("rfi_params")
    public List<RFIParam> rfiParams = new ArrayList<>();
}
