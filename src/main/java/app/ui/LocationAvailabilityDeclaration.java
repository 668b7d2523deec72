/*
 * Declares the private bridge method x.requestLocationAvailability, which takes business and scene
 * and returns four location status numbers; LocationAvailabilityMethod supplies handle.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class LocationAvailabilityDeclaration extends IdlBridgeMethod<LocationAvailabilityParams, LocationAvailabilityResult> {
    /**
     * The results list matches the four keys that LocationAvailabilityResult maps.
     */
    @BridgeMethodAnnotation(name = "x.requestLocationAvailability", params = {"business", "scene"}, results = {"enable_location", "inapp_is_precise", "system_is_precise", "is_location_system_permission"})
    public final String name = "x.requestLocationAvailability";
    public final AccessLevel access = AccessLevel.PRIVATE;
    public static final Map<String, Object> TICKET_ID_MAP = SingletonMaps.of(new Pair("TicketID", "37508"));

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
