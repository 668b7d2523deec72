package alrelin.api.anchor;

import serialization.FieldKey;

public final class GetNewAnchorIncentiveInfoRequest {
    /**
     * Both values are strings that default to empty, never null.
     */
    @FieldKey("enter_from") public String enterFrom = "";
    @FieldKey("record_id") public String recordId = "";
}
