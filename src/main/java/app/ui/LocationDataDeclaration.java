/*
 * Declares the private bridge method x.requestLocationData, which takes business and scene and
 * returns encLatitude, encLongitude and encData as strings; a subclass provides the handling.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class LocationDataDeclaration extends IdlBridgeMethod<LocationDataParams, LocationDataResult> {
    @BridgeMethodAnnotation(name = "x.requestLocationData", params = {"business", "scene"}, results = {"encLatitude", "encLongitude", "encData"})
    public final String name = "x.requestLocationData";
    /**
     * The location availability, anole and login trigger declarations use this same PRIVATE
     * access.
     */
    public final AccessLevel access = AccessLevel.PRIVATE;
    public static final Map<String, Object> TICKET_ID_MAP = SingletonMaps.of(new Pair("TicketID", "35269"));

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
