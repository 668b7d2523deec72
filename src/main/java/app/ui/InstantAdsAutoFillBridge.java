/*
 * Abstract bridge method named instantAdsAutoFill with private access, taking the empty
 * AdOpenParams2 model; the annotation on name lists contactInfo and enableAutofillV2 as results,
 * and subclasses must supply the handling.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class InstantAdsAutoFillBridge extends BaseBridgeMethod6<AdOpenParams2, AdBridgeResult> {
    public static final Map<String, Object> DEFAULT_PARAMS = MapUtils.mapOf(new Pair<>("TicketID", "34132"));
    @BridgeMethodMeta(name = "instantAdsAutoFill", params = "", results = {"contactInfo", "enableAutofillV2"})
    public final String name = "instantAdsAutoFill";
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
