/*
 * Reports a match_refresh_user_list event with source invite and the second verify status.
 */
package app.ui;

public final class MatchRefreshReporter {

    public static void reportMatchRefresh(int secondApi, String blockReason, String detail) {
        IEventLogBuilder builder = new LogEventBuilder();
        builder.addParam("invite", "source", true);
        builder.addParam(secondApi, "second_verify_status", true);
        // Block reason and detail are added only when secondApi is 0; any other value leaves them
        // out.
        if (secondApi == 0) {
            builder.addParam(blockReason, "block_reason", true);
            builder.addParam(detail, "block_detail", true);
        }
        builder.report("match_refresh_user_list");
    }
}
