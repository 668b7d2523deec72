package alrelin.api.anchor;

import app.ui.JsonName;

import java.util.ArrayList;
import java.util.List;

public final class AnchorSendDMSRequest {
    /**
     * Long ids here. Matching them against the String response list needs a conversion such as
     * Long.toString.
     */
    @JsonName("send_to_uid_list")
    public List<Long> sendToUidList = new ArrayList<>();

    @JsonName("dm_text")
    public String dmText = "";
}
