package alrelin.api.wallet;

import serialization.JsonName;

import java.util.ArrayList;
import java.util.List;

/**
 * rfiParams starts as an empty list rather than null.
 */
public final class RFICollectInfo {
    @JsonName("rfi_params")
    public List<RFIParam> rfiParams = new ArrayList<>();
}
