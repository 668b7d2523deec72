/*
 * Abstract bridge method fixed to the name getBcmChain and private access, taking BcmChainParams
 * and producing BcmChainResult, with a one-entry static default parameter map.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class BcmChainBridge extends BaseBridgeMethod6<BcmChainParams, BcmChainResult> {
    public static final Map<String, Object> defaultParams = MapFactory.mapOf(new Pair("TicketID", "33926"));
    /**
     * The annotation lists the four parameter keys and the bcmChain result key that BcmChainParams
     * and BcmChainResult declare.
     */
    @BridgeMethodAnnotation(name = "getBcmChain", params = {"btm", "bcm", "chain_length", "is_domain_standard"}, results = "bcmChain")
    public final String name = "getBcmChain";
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
