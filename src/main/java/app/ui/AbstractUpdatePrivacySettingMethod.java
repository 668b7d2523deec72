/*
 * Base for the "pns.updatePrivacySetting" bridge method. It binds the settings-list parameters to
 * the update result model, fixes the name and private access, and leaves handle to subclasses such
 * as UpdatePrivacySettingMethod.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class AbstractUpdatePrivacySettingMethod extends BaseBridgeMethod6<UpdatePrivacySettingParams, UpdatePrivacySettingResult> {
    public static final Map<String, Object> ticketIdMap = MapUtils.mapOf(new Pair<>("TicketID", "40282"));

    @BridgeMethod(name = "pns.updatePrivacySetting", params = {"settings"})
    public final String name;

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    public final AccessLevel access = AccessLevel.PRIVATE;

    public AbstractUpdatePrivacySettingMethod() {
        this.name = "pns.updatePrivacySetting";
    }
}
