/*
 * Defines the bridge method pns.getDigitalWellbeingStatus, which takes an EmptyParamsModel and
 * returns a DigitalWellbeingStatus. The class is abstract and fixes only the method's name and its
 * private access level. How the result is produced is left to subclasses.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class DigitalWellbeingStatusMethod extends BaseBridgeMethod6<EmptyParamsModel, DigitalWellbeingStatus> {
    public static final Map<String, Object> TICKET_PARAMS = MapHelper.mapOf(new Pair<>("TicketID", "37279"));

    public final AccessLevel accessLevel;
    /**
     * The results array lists the same 23 keys as DigitalWellbeingStatus, in a different order.
     * Any key added to or removed from the model must also be changed here.
     */
    @BridgeMethodInfo(name = "pns.getDigitalWellbeingStatus", params = "", results = {"self_timelock_repeat_type", "self_timelock",
            "max_use_duration_in_minutes", "self_timelock_type", "self_timelock_week_settings", "self_restricted_mode",
            "self_weekly_update", "family_role", "family_timelock_repeat_type", "family_timelock",
            "family_max_use_duration_in_minutes", "family_timelock_type", "family_timelock_week_settings",
            "family_restricted_mode", "session_duration_reminder", "session_duration_type",
            "family_session_duration_reminder", "family_session_duration_type", "family_show_stm_break",
            "sleep_time_settings", "user_details", "family_screen_down_time_settings", "restrict_mode_has_password"})
    public final String name;

    /**
     * The name is assigned in the constructor and must match the name given in the annotation
     * above; getName returns this stored value.
     */
    public DigitalWellbeingStatusMethod() {
        this.name = "pns.getDigitalWellbeingStatus";
        this.accessLevel = AccessLevel.PRIVATE;
    }

    /**
     * The method is final, so every subclass reports PRIVATE access.
     */
    @Override
    public final AccessLevel getAccess() {
        return this.accessLevel;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
