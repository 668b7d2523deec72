package alrelin.api.user_level;

import common.FieldName;

public final class GetAnchorVaultReportRequest {

    /**
     * anchorId is a string here and defaults to empty rather than null.
     */
    @FieldName("anchor_id")
    public String anchorId = "";
}
