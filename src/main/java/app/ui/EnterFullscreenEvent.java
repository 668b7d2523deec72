/*
 * Log event named enter_fullscreen. Its onBuild writes enter_from, group_id and log_pb through the
 * identity formatter, so the three public fields must be set before the event is built.
 */
package app.ui;

public final class EnterFullscreenEvent extends BaseLogBuilder<EnterFullscreenEvent> {
    public String logPb;
    public String groupId;
    public String enterFrom;

    public EnterFullscreenEvent() {
        super("enter_fullscreen");
    }

    @Override
    public final void onBuild() {
        putFormattedValue("enter_from", enterFrom, ValueFormatter.IDENTITY_FORMATTER);
        putFormattedValue("group_id", groupId, ValueFormatter.IDENTITY_FORMATTER);
        putFormattedValue("log_pb", logPb, ValueFormatter.IDENTITY_FORMATTER);
    }
}
