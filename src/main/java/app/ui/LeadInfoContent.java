/*
 * Chat notice task of type LEAD_INFO holding a title and the suggested lead infos, both kept as
 * given.
 */
package app.ui;

import java.util.List;

public final class LeadInfoContent extends ChatNoticeTaskWrapper {
    public final List<SuggestedLeadInfo> leadInfos;
    public final String title;

    public LeadInfoContent(List<SuggestedLeadInfo> leadInfos, String str) {
        super(ChatNoticeType.LEAD_INFO);
        this.leadInfos = leadInfos;
        this.title = str;
    }
}
