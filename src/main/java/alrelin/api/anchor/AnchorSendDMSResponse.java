package alrelin.api.anchor;

import app.ui.JsonName;

public final class AnchorSendDMSResponse {
    /**
     * Null until set, so check it before reading successSendToUidList.
     */
    @JsonName("data")
    public AnchorSendDMSData data;
}
