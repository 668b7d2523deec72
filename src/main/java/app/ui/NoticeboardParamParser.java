package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.NoticeboardParam;

public final class NoticeboardParamParser {

    /**
     * Parses a raw JSON payload into a NoticeboardParam, with an empty param as the default.
     *
     * @param json Raw JSON string
     * @return The parsed param
     */
    public static NoticeboardParam parseNoticeboardParam(String json) {
        // A new fallback NoticeboardParam(0, "", -1L) is built on each call and used when parsing
        // gives no result.
        return (NoticeboardParam) PlaybookUtils3.parseOrDefault(
            NoticeboardParam.class, 
            json, 
            new NoticeboardParam(0, "", -1L)
        );
    }
}
