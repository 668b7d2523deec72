package alrelin.api.anchor;

import app.ui.JsonName;

import java.util.ArrayList;
import java.util.List;

public final class AnchorLiveJourneyReceiveRewardReq {


    /**
     * Several levels go in one request, and the response splits them by outcome.
     */
    @JsonName("level_list")
    public List<Long> levelList = new ArrayList<>();
}
