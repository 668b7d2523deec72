/*
 * Declares the getGooglePayStorefront bridge method. It takes the empty GooglePayStorefrontParams
 * and returns a StorefrontResult, and subclasses supply the handling. Its name and access level
 * sit in final fields that the overridden getters return unchanged.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

// getGooglePayStorefront 的 JSB 方法
public abstract class GooglePayStorefrontMethod extends BaseBridgeMethod2<GooglePayStorefrontParams, StorefrontResult> {

    public static final Map<String, Object> defaultParams = MapUtils4.mapOf(new Pair<>("TicketID", "33776"));
    /**
     * The declared result names, storefront and error, match the two keys of StorefrontResult.
     */
    @BridgeParams(params = "", name = "getGooglePayStorefront", results = {"storefront", "error"})
    public final String name = "getGooglePayStorefront";
    public final AccessLevel access = AccessLevel.PROTECT;

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
