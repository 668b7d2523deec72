/*
 * Quick pass card detail: an icon string, a total card count and a list of
 * LiveJourneyTaskRecordInfo tasks.
 */
package alrelin.api.anchor;

import app.ui.JsonName;

import java.util.ArrayList;
import java.util.List;

import webcast.data.LiveJourneyTaskRecordInfo;

public final class AnchorLiveJourneyTaskQuickPassCardDetailResp {

    @JsonName("data")
    public Data data;

    public static final class Data {
        @JsonName("icon")
        public String icon = "";

        /**
         * A long count that starts at 0 until set.
         */
        @JsonName("total_quick_pass_card_num")
        public long totalQuickPassCardNum;

        @JsonName("task_list")
        public List<LiveJourneyTaskRecordInfo> taskList = new ArrayList<>();
    }



}
