package alrelin.api.anchor;

import app.ui.JsonName;

public final class AnchorLiveJourneyExpXFoldCardUseReq {

    /**
     * A string id, unlike the numeric ids used by most requests here.
     */
    @JsonName("card_id")
    public String cardId = "";
}
