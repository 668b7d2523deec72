/*
 * Singleton inbox experiment with a fixed name and setting key. isEnabled reads the
 * creator_inbox_request_red_dot int value, and registerListener observes that same key, so
 * listeners follow the value that drives the check.
 */
package app.ui;

public final class CreatorInboxRedDotExperiment extends InboxExperiment<CreatorInboxRedDotExperiment> {

public static final CreatorInboxRedDotExperiment INSTANCE = new CreatorInboxRedDotExperiment();
public static final int MIN_ENABLED_VALUE;
public static final String EXPERIMENT_NAME;

static {
    MIN_ENABLED_VALUE = 1;
    EXPERIMENT_NAME = "CreatorInboxMessageRequestTabWithRedDotExp";
}

@Override
public final String getSettingKey() {
    return "message_request_red_dot";
}

@Override
public final String getName() {
    return EXPERIMENT_NAME;
}

@Override
public final boolean isEnabled() {
    // Enabled when the returned int is at least MIN_ENABLED_VALUE, which is 1: 0 disables, while 1
    // or more enables.
    return ExperimentValues.getInstance().getIntValue(31744, 0, "creator_inbox_request_red_dot", false) >= MIN_ENABLED_VALUE;
}

@Override
public final void registerListener(ExperimentListener listener) {
    ExperimentObservers.getInstance().observe("creator_inbox_request_red_dot", listener);
}

}
