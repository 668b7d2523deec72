/*
 * Result of using a card: whether a card is in use and its AnchorLiveJourneyExpXFoldCardDetail,
 * which may be null.
 */
package alrelin.api.anchor;

import app.ui.JsonName;

import webcast.data.AnchorLiveJourneyExpXFoldCardDetail;

public final class AnchorLiveJourneyExpXFoldCardUseResp {

    @JsonName("data")
    public Data data;

    public static final class Data {
        @JsonName("has_using_card")
        public boolean hasUsingCard;

        @JsonName("card_detail")
        public AnchorLiveJourneyExpXFoldCardDetail cardDetail;
    }
}
