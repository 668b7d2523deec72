/*
 * Records one click on an explore discussion card as the analytics event
 * ttexp_discussion_card_click, carrying the card's position, index, first-screen flag, request id
 * and discussion details. The constructor stores the passed values in final fields, so the event
 * reports the card as it was when the logger was built. run does the logging inside a trace
 * section, and ExceptionFilter decides which failures are swallowed.
 */
package app.ui;

public final class DiscussionCardClickLogger implements Runnable {
    public final String approvalRequired;
    public final Integer cardIndex;
    public final String cardPosition;
    public final String discussionId;
    public final String discussionName;
    public final String discussionOwnerId;
    public final String discussionUserCnt;
    public final String enterFrom;
    public final int firstScreen;
    public final String requestId;

    /**
     * Builds the parameter map one key at a time: strings go through putSanitized, the nullable
     * card index through putObject and the int flag through putInt. The whole map is then sent
     * through trackEventAll.
     */
    public final void logCardClick() {
        EventParamsBuilder f = new EventParamsBuilder();
        f.putSanitized("enter_from", this.enterFrom);
        f.putSanitized("card_position", this.cardPosition);
        f.putObject(this.cardIndex, "card_index");
        f.putInt(this.firstScreen, "is_first_screen");
        f.putSanitized("request_id", this.requestId);
        f.putSanitized("discussion_id", this.discussionId);
        f.putSanitized("discussion_name", this.discussionName);
        f.putSanitized("discussion_owner_id", this.discussionOwnerId);
        f.putSanitized("discussion_user_cnt", this.discussionUserCnt);
        f.putSanitized("approval_required", this.approvalRequired);
        EventTracker43.trackEventAll("ttexp_discussion_card_click", f.params);
    }

    @Override
    public final void run() {
        TraceLogger.begin("ExploreMobUtils@18af.logDiscussionCardClick$1");
        try {
            logCardClick();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.end("ExploreMobUtils@18af.logDiscussionCardClick$1");
    }

    public DiscussionCardClickLogger(String cardPosition, int firstScreen, String requestId, String discussionId, String discussionName, String discussionOwnerId, Integer cardIndex, String discussionUserCnt, String approvalRequired) {
        // enter_from is always the constant homepage_explore; no constructor argument can change
        // it.
        this.enterFrom = "homepage_explore";
        this.cardPosition = cardPosition;
        this.cardIndex = cardIndex;
        this.firstScreen = firstScreen;
        this.requestId = requestId;
        this.discussionId = discussionId;
        this.discussionName = discussionName;
        this.discussionOwnerId = discussionOwnerId;
        this.discussionUserCnt = discussionUserCnt;
        this.approvalRequired = approvalRequired;
    }
}
