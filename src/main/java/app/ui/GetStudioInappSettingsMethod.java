/*
 * Base for the private bridge method studio.getStudioInappSettings, which takes no real parameters
 * and returns a settings list. GetInappSettingsHandler supplies the work.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class GetStudioInappSettingsMethod extends BaseBridgeMethod2<GetStudioInappSettingsParams, GetStudioInappSettingsResult> {
    public final AccessLevel accessLevel = AccessLevel.PRIVATE;
    /**
     * The spec lists one empty parameter name and a single result, settings, which matches
     * GetStudioInappSettingsResult.
     */
    @BridgeMethodSpec(name = "studio.getStudioInappSettings", params = {""}, results = {"settings"})
    public final String name = "studio.getStudioInappSettings";

    public GetStudioInappSettingsMethod() {
    }

    @Override
    public AccessLevel getAccess() {
        return this.accessLevel;
    }

    @Override
    public String getName() {
        return this.name;
    }

    public static final Map<String, Object> ticketParams = MapUtils4.mapOf(
            new Pair<>("TicketID", "36163")
    );
}
