/*
 * Sends two analytics events for a security check-up item, one for a click and one for an update
 * result. Each carries the item's action key, the entry point and the risk flag.
 */
package app.ui;

public final class CheckupReporter {

    public static final CheckupReporter INSTANCE = new CheckupReporter();

    public static final void reportCheckupClick(SecurityCheckUpKey key, String enterFrom, boolean isRisk) {
        ParamsBuilder builder = new ParamsBuilder();
        builder.putSanitized("action", key.getValue());
        builder.putSanitized("enter_from", enterFrom);
        builder.putObject(isRisk, "is_risk");
        EventTracker43.trackEventAll("security_checkup_click", builder.params);
    }

    public static final void reportCheckupResult(SecurityCheckUpKey key, String enterFrom, boolean isRisk) {
        ParamsBuilder builder = new ParamsBuilder();
        builder.putSanitized("action", key.getValue());
        builder.putSanitized("enter_from", enterFrom);
        // is_success is the inverse of isRisk, so a risky result reports 0 and a secure one
        // reports 1.
        builder.putInt(isRisk ? 0 : 1, "is_success");
        builder.putObject(isRisk, "is_risk");
        EventTracker43.trackEventAll("checkup_update_result", builder.params);
    }
}
