/*
 * Base for the "pns.launchVideoFilters" bridge method. It takes PnsNavigateParams, annotated with
 * the single parameter "enter_from", and returns an empty result model; it fixes the name and
 * private access and leaves handle to LaunchVideoFiltersMethod.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class AbstractLaunchVideoFiltersMethod extends BaseBridgeMethod6<PnsNavigateParams, LaunchVideoFiltersResult> {
    public static final Map<String, Object> ticketIdMap = MapUtils.mapOf(new Pair<>("TicketID", "38889"));

    @BridgeMethodInfo(name = "pns.launchVideoFilters", params = {"enter_from"})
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

    public AbstractLaunchVideoFiltersMethod() {
        this.name = "pns.launchVideoFilters";
    }
}
