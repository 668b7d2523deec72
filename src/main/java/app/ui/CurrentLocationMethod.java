/*
 * Abstract bridge method bound to the name x.getCurrentLocation with private access. Its
 * annotation declares no parameters and declares longitude and latitude as results; subclasses
 * provide the rest.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class CurrentLocationMethod extends BridgeMethodBase<CurrentLocationParams, CurrentLocationResult> {
    public static final Map<String, Object> TICKET_PARAMS = MapUtils.mapOf(new Pair<>("TicketID", "26982"));
    @BridgeMethodInfo(name = "x.getCurrentLocation", params = "", results = {"longitude", "latitude"})
    public final String name = "x.getCurrentLocation";
    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
