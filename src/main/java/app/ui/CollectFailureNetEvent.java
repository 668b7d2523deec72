/*
 * Builds the collect_failure_net log event: callers fill the public fields, then onBuild copies
 * each non-null one, along with the inherited enterFrom, into the event under its snake_case key.
 */
package app.ui;

public final class CollectFailureNetEvent extends BaseLogBuilder<CollectFailureNetEvent> {

    public String enterMethod;
    public String groupId;
    public String errorCode;

    public CollectFailureNetEvent() {
        super("collect_failure_net");
    }

    public String errorReason;

    @Override
    public final void onBuild() {
        // A null field is left out of the event entirely rather than written as an empty value.
        if (enterFrom != null) {
            putStringValue("enter_from", enterFrom);
        }
        if (enterMethod != null) {
            putStringValue("enter_method", enterMethod);
        }
        if (groupId != null) {
            putStringValue("group_id", groupId);
        }
        if (errorCode != null) {
            putStringValue("error_code", errorCode);
        }
        if (errorReason != null) {
            putStringValue("error_reason", errorReason);
        }
    }
}
