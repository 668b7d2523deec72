/*
 * Collects the parameters for entering another user's profile and sends them as one tracked event
 * named enter_other_profile. Callers fill the public fields and then call report, which copies
 * each field into a parameter builder and hands the builder's params to the event tracker.
 */
package app.ui;

public final class OtherProfileEvent {
    public String enterMethod;
    public String authorId;
    public String enterFrom;
    public String toUserId;
    public String previousPage;
    public String roomId;
    public String groupId;
    public String requestId;
    public Long profileEntranceId;
    public Integer awemeType;

    public final void report() {
        EventParamsBuilder builder = new EventParamsBuilder();
        builder.putSanitized("author_id", this.authorId);
        builder.putSanitized("to_user_id", this.toUserId);
        builder.putSanitized("enter_method", this.enterMethod);
        builder.putSanitized("enter_from", this.enterFrom);
        builder.putSanitized("previous_page", this.previousPage);
        // The two boxed numeric fields go through putObject, which takes the value first and the
        // key second, unlike putSanitized.
        builder.putObject(this.awemeType, "aweme_type");
        builder.putSanitized("request_id", this.requestId);
        builder.putSanitized("group_id", this.groupId);
        builder.putSanitized("room_id", this.roomId);
        builder.putObject(this.profileEntranceId, "profile_entrance_id");
        EventTracker43.trackEventAll("enter_other_profile", builder.params);
    }
}
