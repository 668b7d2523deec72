/*
 * Declares the bridge method isGPSEnable, which takes no parameters and reports an enable result.
 * The constructor fixes the name and a PRIVATE access level, which the getters return.
 * provideParamModel and provideResultModel give the framework EmptyParamModel and
 * LocationPermissionResult as the classes for the call's input and output; the class is abstract,
 * so a subclass supplies the rest.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class GpsEnabledMethod extends BaseBridgeMethod6<EmptyParamModel, LocationPermissionResult> {
    public static final Map<String, Object> ticketInfo = MapsKt.mapOf(new Pair<>("TicketID", "40622"));
    @BridgeMethodName(name = "isGPSEnable", params = "", results = "enable")
    public final String name;
    public final AccessLevel access;

    public GpsEnabledMethod() {
        name = "isGPSEnable";
        access = AccessLevel.PRIVATE;
    }

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Class<? extends EmptyParamModel> provideParamModel() {
        return EmptyParamModel.class;
    }

    @Override
    public final Class<? extends LocationPermissionResult> provideResultModel() {
        return LocationPermissionResult.class;
    }
}
