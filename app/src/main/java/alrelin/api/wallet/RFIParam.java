/*
 * Names an entity type and the parameter names to collect for it. collectParams defaults to an
 * empty list.
 */
package alrelin.api.wallet;

import com.google.gson.annotations.SerializedName;


import java.util.ArrayList;
import java.util.List;

public final class RFIParam {
    @SerializedName("entity_type")
    public String entityType = "";
    @SerializedName("collect_params")
    public List<String> collectParams = new ArrayList<>();
}
