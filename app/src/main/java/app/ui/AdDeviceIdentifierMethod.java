/*
 * Declares the getAdDeviceIdentifier bridge call with its parameter and result models, fixing its
 * name and private access level; the work itself is left to subclasses of this abstract
 * BaseBridgeMethod.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class AdDeviceIdentifierMethod extends BaseBridgeMethod<AdDeviceIdentifierParams, AdDeviceIdentifierResult> {
    @BridgeMethodInfo(name = "getAdDeviceIdentifier", params = {""}, results = {"identifier"})
    public final String name = "getAdDeviceIdentifier";
    public final AccessLevel access = AccessLevel.PRIVATE;
    public static final Map<String, Object> extras = MapUtils.mapOf(new Pair<>("TicketID", "37504"));

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
