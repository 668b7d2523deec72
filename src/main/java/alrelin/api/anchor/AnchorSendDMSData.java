package alrelin.api.anchor;

import app.ui.JsonName;

import java.util.ArrayList;
import java.util.List;

public final class AnchorSendDMSData {
    /**
     * Ids come back as strings, though the request sends them as Long.
     */
    @JsonName("success_send_to_uid_list")
    public List<String> successSendToUidList = new ArrayList<>();
}
