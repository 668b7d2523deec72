/*
 * Result of claiming journey levels: the levels that succeeded, their LiveJourneyLevelInfo records
 * and a separate stockout level list.
 */
package alrelin.api.anchor;

import app.ui.JsonName;

import java.util.ArrayList;
import java.util.List;

import webcast.data.LiveJourneyLevelInfo;

public final class AnchorLiveJourneyReceiveRewardResp {


    @JsonName("data")
    public Data data;

    public static final class Data {

        /**
         * Long entries, the same type as levelList in AnchorLiveJourneyReceiveRewardReq, so levels
         * can be compared without conversion.
         */
        @JsonName("success_level_list")
        public List<Long> successLevelList = new ArrayList<>();

        @JsonName("success_level_info_list")
        public List<LiveJourneyLevelInfo> successLevelInfoList = new ArrayList<>();

        @JsonName("stockout_level_list")
        public List<Long> stockoutLevelList = new ArrayList<>();
    }
}
