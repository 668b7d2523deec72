package alrelin.api.wallet;

import serialization.JsonName;

import java.util.ArrayList;
import java.util.List;

public final class RFIParam {
    @JsonName("entity_type")
    public String entityType = "";
    /**
     * One entity type can list several parameters, and the list starts empty.
     */
    @JsonName("collect_params")
    public List<String> collectParams = new ArrayList<>();
}
